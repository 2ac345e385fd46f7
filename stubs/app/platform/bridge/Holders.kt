// Stand-ins for the Flutter engine's and androidx.webkit's small holders beside MessageRouter.
package app.platform.bridge

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** A one-value slot: a channel's handler (cursor, Scribe, spell check) or a web message port. */
class UiConfigSentinel(val kind: Int) {
    @JvmField var value: Any? = null
}

/** androidx.webkit's JavaScriptReplyProxy: answers the page that posted a message. */
class JsReplyPeer(private val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) = boundary.postMessage(message)
}

/** androidx.webkit's web message features, each supported when the WebView provider names it. */
enum class WebMessageFeatures(private val feature: String) {
    PAYLOAD("WEB_MESSAGE_ARRAY_BUFFER");

    fun isSupported(): Boolean = feature in webkit.WebViewProvider.supportedFeatures
}
