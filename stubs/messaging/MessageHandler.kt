// Stand-in for the Flutter engine's binary message handler (BinaryMessageHandler).
package messaging

fun interface MessageHandler {
    fun onMessage(message: Any?, reply: ReplyCallback)
}
