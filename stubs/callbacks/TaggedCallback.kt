// Stand-in for the Flutter engine's default channel handlers (the navigation channel answers each
// call from Dart with success), also the WebView start-up callback androidx.webkit hands on.
package callbacks

import channel.MethodCall
import channel.MethodHandler
import reply.MethodResult

class TaggedCallback(@JvmField val kind: Int) : MethodHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) = result.success(null)
}
