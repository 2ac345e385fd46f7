// Stand-in for the Flutter engine's binary messenger (BinaryMessenger). Messages stay values:
// nothing is encoded to bytes and nothing crosses to Dart.
package messaging

interface Messenger {
    /** Hands [message] to the handler set on [channel]; its reply reaches [callback], or null when none is set. */
    fun sendWithReply(channel: String, message: Any?, callback: ReplyCallback?)

    /** Sets the handler for [channel]; null clears it. */
    fun setHandler(channel: String, handler: MessageHandler?)
}
