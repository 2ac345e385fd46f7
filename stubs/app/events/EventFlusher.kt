// Stand-in for the purchases SDK core's events manager as a flush reaches it: flush sends the stored
// events in batches, and each batch's outcome comes back to it.
package app.events

interface EventFlusher {
    fun flushEvents(callback: app.callbacks.FlushCallback)
    fun onBatchFlushed(events: List<*>, success: Boolean)

    companion object {
        @JvmStatic
        fun flush(flusher: EventFlusher, callback: app.callbacks.FlushCallback) = flusher.flushEvents(callback)
    }
}
