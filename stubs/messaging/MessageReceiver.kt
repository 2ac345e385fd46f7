// The Flutter engine's BasicMessageChannel.MessageHandler as the App Check plug-in implements it.
package messaging

import replies.ListCallback

fun interface MessageReceiver : IncomingMessageHandler {
    fun onMessage(message: Any?, reply: ListCallback)

    override fun handle(message: Any?, callback: ListCallback) = onMessage(message, callback)
}
