// Stand-in for the Flutter engine's binary messenger as the Dart executor shows it: messages by
// channel name, and handlers that may run on a task queue of their own.
package messaging

import queues.TaskQueue
import java.nio.ByteBuffer

interface BinaryChannel {
    fun send(channel: String, message: ByteBuffer?)

    fun sendWithReply(channel: String, message: ByteBuffer?, callback: ReplyCallback?)

    fun setHandler(channel: String, handler: MessageHandler?)

    fun setHandlerOnQueue(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?)

    fun createTaskQueue(options: TaskQueueOptions): TaskQueue
}

/** How a task queue runs its tasks: one at a time when [isSerial]. */
class TaskQueueOptions(@JvmField val isSerial: Boolean = true)
