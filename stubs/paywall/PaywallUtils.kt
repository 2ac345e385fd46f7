// Stand-in for the paywall library's binding of a web view component's page to its web view.
package paywall

import android.webkit.WebView
import webview.WebViewConfig

object PaywallUtils {
    @JvmStatic
    fun bind(webView: WebView, config: WebViewConfig?) {
        config?.let { webView.loadUrl(it.url) }
    }
}
