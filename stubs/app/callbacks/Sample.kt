// The Amazon purchase flow's error callback under the name the purchase handler gives it.
package app.callbacks

typealias Sample = app.flow.FlowLambda

/** What runs once a step of the SDK is done. */
fun interface CompletionCallback {
    fun invoke(value: Any?)
}

/** Kind 3: tells the events manager how a batch of events went once the flush is done. */
class FlushCallback(private val success: Boolean, private val flusher: app.events.EventFlusher, private val events: List<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = flusher.onBatchFlushed(events, success)
}
