// Stand-ins for androidx.webkit's start-up feature checks (m_2) and start-up entry (o_2) under
// their obfuscated names. A feature is supported when the WebView provider stand-in lists it; it
// lists no start-up feature, so WebView starts the plain way (the caller's fallback).
package t5

import listeners.StartUpListener
import startup.StartUpConfig

class m_2(private val feature: String) {
    /** Whether the WebView provider supports this feature. */
    fun b(): Boolean = feature in webkit.WebViewProvider.supportedFeatures

    companion object {
        @JvmField val g = m_2("ASYNC_WEBVIEW_STARTUP")
        @JvmField val h = m_2("STARTUP_FEATURE_WEBVIEW_STARTUP")
    }
}

class o_2 {
    /** Starts WebView up in the background through the provider, which reports to [callback]. */
    fun a(config: StartUpConfig, callback: db.WebViewStartUpCallback): Unit = throw UnsupportedOperationException("The WebView provider has no start-up feature")

    /** The same through the provider's older start-up entry, which reports to [listener]. */
    fun c(config: StartUpConfig, listener: StartUpListener): Unit = throw UnsupportedOperationException("The WebView provider has no start-up feature")

    companion object {
        @JvmField val a = o_2()
    }
}
