// Stand-in for the WebView provider (the browser engine behind WebView): what it supports, and a
// page that posts messages to the listeners added to its view. Each message reaches a listener
// through the support library boundary, as the real provider sends it.
package webkit

import android.net.Uri
import android.webkit.WebView
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import support.ProxyHandler
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Callable

object WebViewProvider {
    @JvmStatic
    var supportedFeatures = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    private val listeners = HashMap<WebView, MutableList<WebMessageListenerBoundaryInterface>>()

    fun addWebMessageListener(view: WebView, listener: WebMessageListenerBoundaryInterface) {
        listeners.getOrPut(view) { ArrayList() }.add(listener)
    }

    /** The page in [view] at [origin] posts [message] (a String or a ByteArray); returns what the listeners answered. */
    fun postFromPage(view: WebView, message: Any, origin: Uri, isMainFrame: Boolean): List<String> {
        val answers = ArrayList<String>()
        val replyProxy = ProxyHandler(ReplyProxy(answers))
        listeners[view].orEmpty().forEach {
            it.onPostMessage(view, ProxyHandler(Message(Payload(message))), origin, isMainFrame, replyProxy)
        }
        return answers
    }

    class Payload(private val data: Any) {
        fun getType(): Int = if (data is String) 0 else 1

        fun getAsString(): String? = data as? String

        fun getAsArrayBuffer(): ByteArray = data as ByteArray
    }

    class Message(private val payload: Payload) {
        fun getData(): String? = payload.getAsString()

        fun getPorts(): Array<InvocationHandler> = emptyArray()

        fun getMessagePayload(): InvocationHandler = ProxyHandler(payload)
    }

    class ReplyProxy(private val answers: MutableList<String>) {
        private var peer: Any? = null

        fun postMessage(message: String) {
            answers.add(message)
        }

        fun getOrCreatePeer(creator: Callable<Any>): Any = peer ?: creator.call().also { peer = it }
    }
}
