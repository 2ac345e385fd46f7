// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler.
package channel

import reply.MethodResult

fun interface MethodHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
