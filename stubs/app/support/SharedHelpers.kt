// Stand-in for androidx.webkit's boundary reflection helpers: an object that crossed the boundary
// as an InvocationHandler is seen through a boundary interface. R8 put the paywall library's shape
// conversion (toShape) and its purchases-recovered dialog here too.
package app.support

import androidx.compose.runtime.Composer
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

    /** The paywall library's shape of a component as a Compose shape. */
    @JvmStatic
    fun toShape(shape: Any?): androidx.compose.ui.graphics.Shape = kk.b_2.a0(shape as Any)

    /** The paywall library's dialog telling that purchases were recovered: dialogs show nothing here. */
    @JvmStatic
    fun PurchasesRecoveredDialog(localizer: app.localization.Localizer, onDismiss: Function0<Unit>, composer: Composer, changed: Int) = Unit
}
