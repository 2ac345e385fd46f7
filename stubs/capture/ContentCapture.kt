// Compose's content capture under the names the code uses in this package: the tracker that tells
// the content capture service which semantics nodes appeared and disappeared, and its events.
package capture

interface ContentCaptureTracker {
    fun isEnabled(): Boolean
    val view: compose.OwnerView
    val previousIds: IdSet
    fun currentNodes(): Map<*, *>
    val pendingEvents: MutableList<CaptureEvent>
    val timestamp: Long
    val eventsChannel: Signal
    val previousRoot: Any?
    fun sendAppearEvents(root: Any?, previous: Any?)
    fun reportChanges(nodes: Map<*, *>)
    fun updateBuffer()
    var changeCheckScheduled: Boolean

    /** The ids in a scatter set: [elements], with one control byte each in [metadata] (below 128: taken). */
    interface IdSet {
        val elements: IntArray
        val metadata: LongArray
    }

    fun interface Signal {
        fun signal(value: Any?)
    }
}

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

data class CaptureEvent(val id: Int, val timestamp: Long, val type: CaptureEventType, val structure: Any?)
