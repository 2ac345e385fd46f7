// Stand-in for androidx.webkit's boundary reflection helpers: an object that crossed the boundary
// as an InvocationHandler is seen through a boundary interface.
package app.support

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object SharedHelpers {
    @JvmStatic
    fun castBoundary(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }

    @JvmStatic
    fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? = castBoundary(type, handler)

    /** The purchases plug-in's map of a customer's virtual currencies: each code with its balance. */
    @JvmStatic
    fun toVirtualCurrencyMap(currencies: currencies.VirtualCurrencies): Map<String, Any?> =
        mapOf("all" to currencies.all.mapValues { mapOf("code" to it.value.code, "balance" to it.value.amount) })
}
