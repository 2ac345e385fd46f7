// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler.
package messaging

import replies.ListCallback

fun interface IncomingMessageHandler {
    fun handle(message: Any?, callback: ListCallback)
}
