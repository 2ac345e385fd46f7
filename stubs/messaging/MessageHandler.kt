// Stand-in for the Flutter engine's binary message handler (BinaryMessageHandler).
package messaging

fun interface MessageHandler {
    fun onMessage(message: Any?, reply: ReplyCallback)

    /** A message that the engine queued for this handler under [replyId]; no one waits here for its reply. */
    fun handleMessage(replyId: Int, message: Any?) = onMessage(message) {}
}
