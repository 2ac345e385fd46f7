// Stand-in for the device's window extensions behind androidx.window: it reports the fold
// features that it is given to the listeners registered for that window's context.
package backend

import android.content.Context
import handlers.Handler
import queue.Item
import tracking.ChannelListener
import tracking.FoldingFeature
import tracking.WindowLayoutInfo
import java.util.concurrent.Executor

class CallbackBackend : Handler {
    private val listeners = LinkedHashMap<ChannelListener, Pair<Context, Executor>>()
    private val last = HashMap<Context, WindowLayoutInfo>()

    fun register(context: Context, executor: Executor, listener: ChannelListener) {
        listeners[listener] = context to executor
        last[context]?.let { executor.execute { listener.accept(it) } }
    }

    fun unregister(listener: ChannelListener) {
        listeners.remove(listener)
    }

    override fun process(item: Item) = unregister(item as ChannelListener)

    /** The window of [context] now has [features]: each of its listeners hears of them. */
    fun report(context: Context, features: List<FoldingFeature>) {
        val info = WindowLayoutInfo(features)
        last[context] = info
        listeners.filterValues { it.first === context }.forEach { (listener, where) -> where.second.execute { listener.accept(info) } }
    }
}
