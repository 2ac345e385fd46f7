// Stand-in for the paywall library's web view component pool: the names of the web views laid out,
// how many layouts still wait for theirs, and what a layout binds its web view to.
package webview

import android.os.Handler
import android.os.Looper

class WebViewPool {
    val names = LinkedHashSet<String>()
    var pending = 0
    val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val shared = WebViewPool()
    }
}

/** Kind 2: once no layout waits, the names the pool reserved are released. */
class WebViewPoolTask(val pool: WebViewPool, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2 && pool.pending == 0) pool.names.clear()
    }
}

/** The page a web view component shows. */
class WebViewConfig(val url: String)

class WebViewHolder(var config: WebViewConfig?)
