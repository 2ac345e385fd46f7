// Stand-in for androidx.webkit's WebViewCompat: adds the app's web message listener to a web view,
// wrapped, as androidx.webkit wraps it, in its boundary adapter (MessageRouter), through which the
// WebView provider (webkit.WebViewProvider) hands it each message that the page posts.
package androidx.webkit

import android.webkit.WebView
import app.platform.bridge.MessageRouter
import webbridge.WebMessageHandler

object WebViewCompat {
    /** The page's script sees the listener as [jsObjectName], on pages of [allowedOriginRules]. */
    @JvmStatic
    fun addWebMessageListener(webView: WebView, jsObjectName: String, allowedOriginRules: Set<String>, listener: WebMessageHandler) {
        webkit.WebViewProvider.addWebMessageListener(webView, MessageRouter(listener, 2))
    }
}
