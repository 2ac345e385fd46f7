// Stand-in for androidx.window's WindowInfoTracker and its layout info: a tracker over a back end,
// and a listener that sends each layout to the flow collecting it.
package tracking

import android.graphics.Rect
import backend.CallbackBackend
import kotlinx.coroutines.channels.ProducerScope

/** A fold or hinge of the display: its bounds, "fold" or "hinge", and "flat" or "half-opened". */
class FoldingFeature(val bounds: Rect, val type: String, val state: String)

class WindowLayoutInfo(val displayFeatures: List<FoldingFeature>)

class InfoTracker(@JvmField val backend: CallbackBackend) : queue.Holder(backend)

class ChannelListener(private val producer: ProducerScope<*>, private val kind: Int) : queue.Item {
    @Suppress("UNCHECKED_CAST")
    fun accept(info: WindowLayoutInfo) {
        (producer as ProducerScope<WindowLayoutInfo>).trySend(info)
    }
}
