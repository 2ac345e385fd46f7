// Stand-in for the purchases SDK's hybrid mapper that turns offerings into the map Dart gets.
package base

import conversions.Lists
import purchases.Offerings

object BaseCallback {
    @JvmStatic
    fun withOfferings(offerings: Offerings, callback: (Map<String, Any?>) -> Any?) { callback(Lists.map(offerings)) }

    /** The same, for the plug-in's handlers, which are Java-typed functions. */
    @JvmStatic
    @JvmName("withOfferingsWith")
    fun withOfferings(offerings: Offerings, callback: kotlin.jvm.functions.Function1<in Map<String, Any?>, *>) { callback.invoke(Lists.map(offerings)) }
}
