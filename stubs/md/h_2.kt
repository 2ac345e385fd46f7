// Stand-in for the purchases SDK's paywall asset warming: the application (a), the warmer found
// through ServiceLoader, looked up once (b), and prewarming URLs with it when there is one (c).
package md

import android.app.Application

class h_2(@JvmField val a: Application, @JvmField val b: Lazy<e_2?>) {
    fun c(urls: Set<*>) {
        b.value?.let { app.task.TaskRunner(this, it, LinkedHashSet(urls.map { url -> url.toString() }), 11).run() }
    }
}

/** The SDK's lookup of the asset warmer through ServiceLoader, made once when first asked (ReceiverFunctionLambda 2 runs it). */
class f {
    @Suppress("UNCHECKED_CAST")
    val warmer: Lazy<e_2?> =
        lazy(paywall.ui.internal.ReceiverFunctionLambda(0, this, f::class.java, "loadWarmer", "loadWarmer()Lmd/e_2;", 0, 2) as () -> e_2?)
}
