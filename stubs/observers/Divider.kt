// Stand-in for the purchases SDK's hybrid mapper that turns customer info into the map Dart gets.
package observers

import conversions.Lists
import purchases.CustomerInfo

object Divider {
    @JvmStatic
    fun observe(info: CustomerInfo, callback: (Map<String, Any?>) -> Unit) = callback(Lists.map(info))
}
