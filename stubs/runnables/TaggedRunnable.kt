// Stand-in for the paywall library's posted WebView start-up: kind 27 loads WebView on the
// start-up executor (asking its default user agent does), so later web views open fast.
package runnables

import android.content.Context
import android.webkit.WebSettings
import java.util.concurrent.Executor

class TaggedRunnable(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val executor: Executor) : Runnable {
    override fun run() {
        WebSettings.getDefaultUserAgent(context)
    }
}
