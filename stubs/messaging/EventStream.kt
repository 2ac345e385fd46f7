// Stand-in for the Flutter engine's EventChannel: Dart starts and stops a stream with the method
// calls "listen" (which ends an earlier stream first) and "cancel" (an error when none is active);
// each event goes to Dart on the channel's name as the method codec carries an answer ([event],
// [code, message, details] for an error, null at the end of stream).
package messaging

import channel.MethodCall
import channel.StandardMethodCodec

/** Stand-in for EventChannel.StreamHandler. */
interface StreamHandler {
    fun onListen(arguments: Any?, events: EventSink)

    fun onCancel(arguments: Any?)
}

/** Stand-in for EventChannel.EventSink. */
interface EventSink {
    fun success(event: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun endOfStream()
}

class EventStream(private val messenger: Messenger, val name: String) {
    private val codec = StandardMethodCodec.INSTANCE

    fun setHandler(handler: StreamHandler?) {
        if (handler == null) return messenger.setHandler(name, null)
        val sink = object : EventSink {
            override fun success(event: Any?) = messenger.sendWithReply(name, codec.encodeSuccessEnvelope(event), null)

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                messenger.sendWithReply(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null)

            override fun endOfStream() = messenger.sendWithReply(name, null, null)
        }
        var active = false
        messenger.setHandler(name) { message, reply ->
            val call = message as MethodCall
            when (call.method) {
                "listen" -> {
                    // A second listen ends the earlier stream first.
                    if (active) handler.onCancel(null)
                    active = true
                    handler.onListen(call.arguments, sink)
                }
                "cancel" -> {
                    if (!active) return@setHandler reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null))
                    active = false
                    handler.onCancel(call.arguments)
                }
                else -> return@setHandler reply.reply(null)
            }
            reply.reply(codec.encodeSuccessEnvelope(null))
        }
    }
}
