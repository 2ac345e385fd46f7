// Stand-in for the purchases SDK's hybrid mapper that turns customer info into the map Dart gets.
package observers

import conversions.Lists
import purchases.CustomerInfo

object Divider {
    @JvmStatic
    fun observe(info: CustomerInfo, callback: (Map<String, Any?>) -> Any?) { callback(Lists.map(info)) }

    /** The same, for the plug-in's handlers, which are Java-typed functions. */
    @JvmStatic
    @JvmName("observeWith")
    fun observe(info: CustomerInfo, callback: kotlin.jvm.functions.Function1<in Map<String, Any?>, *>) { callback.invoke(Lists.map(info)) }

    /** The same, as the web redemption answer calls it. */
    @JvmStatic
    fun deliver(info: CustomerInfo, callback: (Map<String, Any?>) -> Any?) = observe(info, callback)
}
