// Stand-in for the model behind a web view's JavaScript bridge: each message the page posts is
// handed to it in its scope, with the page's origin and whether it came from the main frame.
package webbridge

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class WebBridgeModel(@JvmField val scope: CoroutineScope) {
    val received = ArrayList<Triple<String, Uri, Boolean>>()
}

/** The task that hands one posted message to the model (a suspend lambda taking the scope). */
class PostMessageTask(
    private val model: WebBridgeModel,
    private val message: String,
    private val origin: Uri,
    private val isMainFrame: Boolean,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        synchronized(model.received) { model.received.add(Triple(message, origin, isMainFrame)) }
        return Unit
    }
}

/** androidx.webkit's web message listener as the app gives it: kind 10 reports ownership to an OwnershipCallback, any other posts to a WebBridgeModel. */
class WebMessageHandler(@JvmField val kind: Int, @JvmField val target: Any?)
