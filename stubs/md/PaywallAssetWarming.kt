// Stand-in for the purchases SDK's paywall asset warming: the application (a), the warmer found
// through ServiceLoader, looked up once (b), and prewarming URLs with it when there is one (c,
// through app/task/TaskRunner.kt kind 11, which logs a failure).
package md

import android.app.Application

class PaywallAssetWarming(@JvmField val a: Application, @JvmField val b: Lazy<warming.PaywallAssetWarmer?>) {
    /** The same under the names the web view storage clean-up reads (ads/TaskRunner.kt kind 23). */
    val application get() = a
    val assetWarmer get() = b

    fun c(urls: Set<*>) {
        val warmer = b.value ?: return
        app.task.TaskRunner(this, warmer, urls.mapTo(LinkedHashSet()) { it.toString() }, 11).run()
    }
}

/** The SDK's lookup of the asset warmer through ServiceLoader, made once when first asked (ReceiverFunctionLambda 2 runs it). */
class PaywallAssetWarmerLoader {
    @Suppress("UNCHECKED_CAST")
    val warmer: Lazy<warming.PaywallAssetWarmer?> =
        lazy(paywall.ui.internal.ReceiverFunctionLambda(0, this, PaywallAssetWarmerLoader::class.java, "loadWarmer", "loadWarmer()Lwarming/PaywallAssetWarmer;", 0, 2) as () -> warming.PaywallAssetWarmer?)
}
