// Stand-in for androidx.webkit's peer creators: kind 5 makes the reply proxy's JsReplyPeer.
package peers

import app.platform.bridge.JsReplyPeer
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

class PeerFactory(private val boundary: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = JsReplyPeer(boundary as JsReplyProxyBoundaryInterface)
}
