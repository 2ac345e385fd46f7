// The Flutter engine's BasicMessageChannel.MessageHandler as the cloud_firestore plug-in's handlers implement it.
package handlers

import messaging.IncomingMessageHandler
import replies.ListCallback

interface MessageHandler<T> : IncomingMessageHandler {
    fun handleMessage(message: T?, reply: ListCallback)

    @Suppress("UNCHECKED_CAST")
    override fun handle(message: Any?, callback: ListCallback) = handleMessage(message as T?, callback)
}
