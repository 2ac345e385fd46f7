// Stand-ins for the Flutter engine's channel handlers under the names the code uses.
package handlers

import replies.ListCallback

/** The back gesture channel's handler: each call from Dart is answered with success. */
typealias KindHandler = callbacks.TaggedCallback

/** The Flutter engine's BasicMessageChannel.MessageHandler. */
interface MessageHandler<T> {
    fun handleMessage(message: T?, reply: ListCallback)
}

/** androidx.window's back end as the layout flow's close action calls it: takes [item] (a listener) back. */
interface Handler {
    fun process(item: queue.Item)
}
