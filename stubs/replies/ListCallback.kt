// Stand-in for the Flutter engine's BasicMessageChannel.Reply.
package replies

fun interface ListCallback {
    fun send(reply: Any?)

    /** The same reply, as the App Check plug-in sends it. */
    fun onResult(reply: Any?) = send(reply)

    /** The same reply, as the error report adapter sends it. */
    fun accept(reply: Any?) = send(reply)
}
