// Stand-in for the Flutter engine's MethodChannel: a named channel on a messenger whose calls and
// answers go through a method codec (see channel.MethodCodec for how they travel). With a message
// codec (the system channel's JSON codec) it carries plain messages, as BasicMessageChannel.
package channels

import channel.MethodCall
import channel.MethodCodec
import channel.MethodHandler
import messaging.MessageHandler
import messaging.Messenger
import reply.MethodResult

class Channel(messenger: Any, val name: String, codec: Any, taskQueue: Any?) {
    private val messenger = messenger as Messenger
    private val codec = codec

    fun setHandler(handler: MethodHandler?) {
        val codec = codec as MethodCodec
        messenger.setHandler(
            name,
            handler?.let {
                MessageHandler { message, reply ->
                    try {
                        it.onMethodCall(
                            message as MethodCall,
                            object : MethodResult {
                                override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                                    reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))

                                override fun notImplemented() = reply.reply(null)
                            },
                        )
                    } catch (failure: RuntimeException) {
                        // As Flutter's method channel does, a handler's exception answers Dart with an error.
                        reply.reply(codec.encodeErrorEnvelope("error", failure.message, null))
                    }
                }
            },
        )
    }

    /** Sends a plain [message] to Dart, as a message channel does. */
    fun send(message: Any?) = messenger.sendWithReply(name, message, null)

    /** [invokeMethod] under its obfuscated name. */
    fun L(method: String, arguments: Any?, callback: MethodResult?) = invokeMethod(method, arguments, callback)

    /** Calls [method] on Dart's side; its answer, if any, reaches [callback]. */
    fun invokeMethod(method: String, arguments: Any?, callback: MethodResult? = null) {
        messenger.sendWithReply(name, MethodCall(method, arguments)) { reply ->
            val envelope = reply as List<*>?
            when {
                callback == null -> {}
                envelope == null -> callback.notImplemented()
                envelope.size == 1 -> callback.success(envelope[0])
                else -> callback.error(envelope[0] as String, envelope[1] as String?, envelope[2])
            }
        }
    }
}
