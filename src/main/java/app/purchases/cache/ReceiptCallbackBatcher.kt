/*
 * Uses the same two fields under different types in each method. `enqueueRequest` reads
 * `pendingRequests` as a map of queued callbacks and `delegate` as a `ConfigurableHelper`.
 * `pickTransport` reads `delegate` as a `ChannelImpl`, and `updateState` reads `pendingRequests`
 * as a `ChannelState` and `delegate` as a listener list. `submit` reads `delegate` as a
 * `TaskExecutor`. An instance can therefore only serve the methods whose casts match what its
 * fields currently hold. For receipts, the first caller for a key starts the request, and its
 * success or error handler empties that key's queue.
 */
package app.purchases.cache

import app.billing.DispatchTask
import app.channel.ChannelState
import app.channel.internal.ChannelImpl
import app.channel.internal.PickArgs
import app.channel.internal.StateListener
import app.channel.internal.Transport
import app.channel.internal.TransportUtils
import app.concurrent.TaskExecutor
import app.endpoints.ReceiptRequest
import app.internal.helpers.ConfigurableHelper
import app.requests.InvalidationStrategy
import com.google.android.gms.common.api.internal.Notifier
import com.google.android.gms.common.api.internal.NotifierRunnable
import java.util.ArrayList
import java.util.LinkedHashMap

class ReceiptCallbackBatcher(
    @JvmField var delegate: Any?,
) : ba.RequestBatcher {

    @Volatile
    @JvmField
    var pendingRequests: Any? = null

    /** The pending requests, under the name the product queries read (ba.RequestBatcher is this class). */
    override val b: Any? get() = pendingRequests

    /**
     * Leaves `delegate` null, so it has to be assigned before any method that casts it is called.
     */
    constructor() : this(null)

    /**
     * Requests with the same `(receiptId, storeUserID)` share one in-flight call; later callers
     * only queue their callbacks.
     */
    fun enqueueRequest(
        receiptId: String,
        storeUserID: String,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit,
    ) {
        // A list key compares by content, so two calls with (`r1`, `u1`) map to the same entry.
        val requestKey = listOf(receiptId, storeUserID)
        val callbacks = Pair(onSuccess, onError)

        // Holding the lock on `this` makes the containment check and the insert atomic with
        // respect to other `enqueueRequest` calls.
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val requests = pendingRequests as LinkedHashMap<List<String>, MutableList<Pair<(Any?) -> Unit, (Any?) -> Unit>>>
            if (requests.containsKey(requestKey)) {
                requests.get(requestKey)!!.add(callbacks)
                return@enqueueRequest
            }

            // The key is stored before `performRequest` so a handler's `remove(...)!!` finds it.
            // Removing the entry hands every callback queued so far to the handler exactly once,
            // and the next call with that key starts a new request.
            requests[requestKey] = mutableListOf(callbacks)
            (delegate as ConfigurableHelper).performRequest(
                receiptCallRequest = ReceiptRequest(storeUserID, receiptId),
                isAppBackgrounded = null,
                invalidationStrategy = InvalidationStrategy.NONE,
                onSuccessHandler = { info ->
                    requests.remove(requestKey)!!.forEach { queuedCallbacks ->
                        queuedCallbacks.first.invoke(info)
                    }
                },
                onErrorHandler = { error ->
                    requests.remove(requestKey)!!.forEach { queuedCallbacks ->
                        queuedCallbacks.second.invoke(error)
                    }
                },
            )
        }
    }

    /**
     * Checks in a fixed order: a shut-down channel returns the delayed transport first. A missing
     * picker schedules a `DispatchTask` and also returns the delayed transport. Otherwise the
     * picker's result decides, and the delayed transport is the fallback when no transport comes
     * back.
     */
    fun pickTransport(args: PickArgs): Transport? {
        val channel = delegate as ChannelImpl
        val picker = channel.picker
        if (channel.shutdownFlag.get()) {
            return channel.delayedTransport
        }
        if (picker == null) {
            // No picker yet: schedule work on the channel executor and fall back to the delayed transport.
            channel.executor.execute(DispatchTask(this, 11))
            return channel.delayedTransport
        }
        val result = picker.pick(args)
        val settings = args.callSettings
        // `true == settings.waitForReady` passes true only when the setting is exactly true.
        val transport = TransportUtils.transportFor(result, true == settings.waitForReady)
        if (transport != null) {
            return transport
        }
        return channel.delayedTransport
    }

    fun updateState(newState: ChannelState) {
        // `pendingRequests` starts null, so the first update always applies. Repeating the current
        // state is ignored, and once `SHUTDOWN` is stored no later state is accepted.
        val current = pendingRequests as ChannelState?
        if (current != newState && current != ChannelState.SHUTDOWN) {
            pendingRequests = newState
            if (!(delegate as ArrayList<*>).isEmpty()) {
                // Swap in a fresh listener list before notifying the current listeners.
                val listeners = delegate as ArrayList<*>
                // The old list is replaced before notifying, so each listener registered before
                // this change runs once and is not kept for later changes.
                delegate = ArrayList<Any?>()
                for (listener in listeners) {
                    val stateListener = listener as StateListener
                    // Each listener's callback runs on that listener's own executor, not on the
                    // caller's thread.
                    stateListener.executor.execute(stateListener.callback)
                }
            }
        }
    }

    fun submit(task: Notifier) {
        // The task is wrapped together with this batcher and handed to the executor held in
        // `delegate`.
        val runnable = NotifierRunnable(this, task)
        (delegate as TaskExecutor).execute(runnable)
    }
}
