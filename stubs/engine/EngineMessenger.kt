// Stand-in for the Flutter engine's Dart executor as a messenger: it routes what is sent on a
// channel name to the handler set on that channel and hands the reply back.
package engine

import messaging.MessageHandler
import messaging.Messenger
import messaging.ReplyCallback

class EngineMessenger : Messenger {
    private val handlers = HashMap<String, MessageHandler>()

    override fun sendWithReply(channel: String, message: Any?, callback: ReplyCallback?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(message) { reply -> callback?.reply(reply) }
        }
    }

    override fun setHandler(channel: String, handler: MessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }
}
