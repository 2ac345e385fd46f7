// kotlinx.coroutines' Channel under its obfuscated name, with the members compiled code calls:
// trySend ([i]), close ([h]) and tryReceive ([c]), which gives dj.i_2 when nothing is there.
package dj

import kotlinx.coroutines.channels.Channel

class c_2(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    fun i(element: Any?) = channel.trySend(element)

    fun h(cause: Throwable?, cancel: Boolean) = if (cancel) {
        channel.cancel(cause as? java.util.concurrent.CancellationException)
        true
    } else {
        channel.close(cause)
    }

    fun c(): Any? = channel.tryReceive().let { if (it.isSuccess) it.getOrNull() else i_2 }
}

/** What tryReceive gives when the channel has nothing (ChannelResult.Failed). */
object i_2
