// Stand-in for the Flutter engine's handler holders: the process text channel reads its handler
// here, and the keyboard channel's handler is one of these around the keyboard adapter. R8 gave
// Compose's pointer input event the same name: its pointers are [items].
package holders

import channel.MethodCall
import channel.MethodHandler
import reply.MethodResult

open class ValueHolder(@JvmField var handler: Any?) : MethodHandler {
    /** The held value, under the name the purchases listener holder reads it by. */
    val value: Any? get() = handler

    @JvmField
    var items: Any? = null

    /** The keyboard channel: "getKeyboardState" answers the keys held down (physical to logical); the stand-in gets no key events, so none is. */
    override fun onMethodCall(call: MethodCall, result: MethodResult) =
        if (call.method == "getKeyboardState") result.success(HashMap<Long, Long>()) else result.notImplemented()
}
