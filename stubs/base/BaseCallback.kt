// Stand-in for the purchases SDK's hybrid mapper that turns offerings into the map Dart gets.
package base

import conversions.Lists
import purchases.Offerings

object BaseCallback {
    @JvmStatic
    fun withOfferings(offerings: Offerings, callback: (Map<String, Any?>) -> Unit) = callback(Lists.map(offerings))
}
