// Stand-in for the Flutter engine's BasicMessageChannel: a named channel on a messenger whose
// messages and replies go through a codec.
package channels

import messaging.Codec
import messaging.IncomingMessageHandler
import messaging.MessageHandler
import messaging.Messenger

class CallbackState(
    val messenger: Messenger,
    val name: String,
    val codec: Codec,
    val taskQueue: Any?,
) {
    fun setHandler(handler: IncomingMessageHandler?) {
        messenger.setHandler(
            name,
            handler?.let {
                MessageHandler { message, reply ->
                    it.handle(codec.decodeMessage(message)) { result -> reply.reply(codec.encodeMessage(result)) }
                }
            },
        )
    }
}
