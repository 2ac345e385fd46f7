// Stand-in for the paywall library's web view warm-up: https pages a paywall links to are loaded
// ahead in web views, one at a time; WebView startup runs once on its own executor.
package webwarmup

import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import app.billing.MemoryTrimListener
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class WebViewWarmer {
    var context: Context? = null
    val componentCallbacks: ComponentCallbacks2 = MemoryTrimListener(this, 2)
    val pending = ArrayDeque<String>()
    val inFlight = LinkedHashMap<String, WebView>()
    val warmed = LinkedHashSet<String>()

    /**
     * Releases warm-ups that were handed back to the queue, then starts the next queued URL on
     * the main thread when none is in flight.
     */
    fun drain() {
        inFlight.keys.filter { it in pending }.forEach { inFlight.remove(it)?.destroy() }
        Handler(Looper.getMainLooper()).post(::startNext)
    }

    private fun startNext() {
        val context = context ?: return
        if (inFlight.isNotEmpty()) return
        val url = pending.removeFirstOrNull() ?: return
        val webView = WebView(context)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, finished: String) {
                if (inFlight[url] !== view) return
                inFlight.remove(url)
                warmed.add(url)
                view.destroy()
                startNext()
            }
        }
        inFlight[url] = webView
        webView.loadUrl(url)
    }

    companion object {
        @JvmField
        val shared = WebViewWarmer()
    }
}

/** Told when a cookie store was cleared. */
class CookieFlushCallback(val cookieManager: CookieManager) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean) = cookieManager.flush()
}

object WebViewStartup {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()

    @JvmField
    val started = AtomicBoolean(false)
}
