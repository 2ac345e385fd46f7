// Stand-in for the Flutter engine's Dart executor as a messenger. Messages go both ways by channel
// name: what Dart's part sends reaches the handler that a plug-in set on that channel, and what the
// program sends to Dart reaches the handler that Dart's part set, and is kept in [sentToDart].
package engine

import messaging.MessageHandler
import messaging.Messenger
import messaging.ReplyCallback
import messaging.TaskQueueOptions
import queues.TaskQueue
import java.nio.ByteBuffer
import java.util.concurrent.Executors

class EngineMessenger : Messenger {
    private val handlers = HashMap<String, MessageHandler>()
    private val dartHandlers = HashMap<String, MessageHandler>()

    /** What the program sent to Dart, in order: channel name and message. */
    val sentToDart = ArrayList<Pair<String, Any?>>()

    /** Sends [message] to Dart on [channel]; Dart's reply, or null when it handles nothing there, reaches [callback]. */
    override fun sendWithReply(channel: String, message: Any?, callback: ReplyCallback?) {
        sentToDart.add(channel to message)
        deliver(dartHandlers[channel], message, callback)
    }

    override fun setHandler(channel: String, handler: MessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    fun sendWithReply(channel: String, message: ByteBuffer?, callback: ReplyCallback?) = sendWithReply(channel, message as Any?, callback)

    /** Sets [handler] for [channel]; with a [taskQueue], each message reaches it on that queue. */
    fun setHandlerOnQueue(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) = setHandler(
        channel,
        if (handler == null || taskQueue == null) handler else MessageHandler { message, reply -> taskQueue.executor.execute { handler.onMessage(message, reply) } },
    )

    fun createTaskQueue(options: TaskQueueOptions): TaskQueue =
        TaskQueue(if (options.isSerial) Executors.newSingleThreadExecutor() else Executors.newCachedThreadPool())

    /** Dart's part: sends [message] to the handler set on [channel]; its reply, or null when none is set, reaches [callback]. */
    fun fromDart(channel: String, message: Any?, callback: ReplyCallback?) = deliver(handlers[channel], message, callback)

    /** Dart's part: handles what the program sends on [channel]. */
    fun setDartHandler(channel: String, handler: MessageHandler?) {
        if (handler == null) dartHandlers.remove(channel) else dartHandlers[channel] = handler
    }

    private fun deliver(handler: MessageHandler?, message: Any?, callback: ReplyCallback?) {
        if (handler == null) callback?.reply(null) else handler.onMessage(message) { reply -> callback?.reply(reply) }
    }
}
