// Stand-in for the device's window extensions behind androidx.window: the window layout component
// (addWindowLayoutInfoListener / removeWindowLayoutInfoListener, which androidx.window reaches by
// reflection, as MessageRouter.addLayoutInfoListener does), which reports the fold features that
// it is given to the listeners of that activity's window. A context that is no activity's has no
// window of its own, so its listener hears of no fold.
package backend

import android.app.Activity
import android.content.Context
import app.platform.bridge.MessageRouter
import handlers.Handler
import layout.LayoutCallback
import queue.Item
import tracking.ChannelListener
import tracking.FoldingFeature
import tracking.WindowLayoutInfo
import windowlayout.ConsumerSubscription
import java.util.concurrent.Executor
import java.util.function.Consumer

class CallbackBackend : Handler {
    private val subscriptions = HashMap<ChannelListener, ConsumerSubscription>()
    private val consumers = LinkedHashMap<Consumer<Any?>, Activity>()
    private val last = HashMap<Activity, WindowLayoutInfo>()

    /** androidx.window's registration: the listener hears of each layout of the window of [context]. */
    fun register(context: Context, executor: Executor, listener: ChannelListener) {
        if (context !is Activity) return executor.execute { listener.accept(WindowLayoutInfo(emptyList())) }
        val callback = LayoutCallback { executor.execute { listener.accept(it as WindowLayoutInfo) } }
        subscriptions[listener] = MessageRouter(javaClass.classLoader, 0)
            .addLayoutInfoListener(this, kotlin.jvm.internal.ClassReference(WindowLayoutInfo::class.java), context, callback)
    }

    fun unregister(listener: ChannelListener) {
        subscriptions.remove(listener)?.dispose()
    }

    override fun process(item: Item) = unregister(item as ChannelListener)

    /** The extension's side: [consumer] hears of the window's layout now and on each change. */
    fun addWindowLayoutInfoListener(activity: Activity, consumer: Consumer<Any?>) {
        consumers[consumer] = activity
        consumer.accept(last[activity] ?: WindowLayoutInfo(emptyList()))
    }

    fun removeWindowLayoutInfoListener(consumer: Consumer<Any?>) {
        consumers.remove(consumer)
    }

    /** The window of [activity] now has [features]: each of its listeners hears of them. */
    fun report(activity: Activity, features: List<FoldingFeature>) {
        val info = WindowLayoutInfo(features)
        last[activity] = info
        consumers.filterValues { it === activity }.keys.forEach { it.accept(info) }
    }
}
