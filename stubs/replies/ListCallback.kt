// Stand-in for the Flutter engine's BasicMessageChannel.Reply.
package replies

fun interface ListCallback {
    fun send(reply: Any?)
}
