// Compose's drag and scroll gesture pieces under the names the code uses in this package: the
// axis, drag events (a delta, a stop with its velocity), the draggable's node, scope and config, a
// pending delta, and the scrolling logic that hands deltas to overscroll or scrolls by them.
package gestures

enum class Axis { Vertical, Horizontal }

interface DragEvent

class DeltaEvent(val delta: Long) : DragEvent

class DragStopped(val velocity: Long) : DragEvent

class DragNode {
    var events: kotlinx.coroutines.channels.Channel<Any?>? = null
}

class DragScopeHolder(val scope: Scope) {
    class Scope(val onDelta: (Float) -> Any?)
}

class DraggableConfig(val axis: Axis)

class DeltaAccumulator {
    var pendingDelta = 0f
}

class ScrollScopeWrapper(val logic: ScrollLogic)

class ScrollLogic(val axis: Axis, val state: ScrollableState, val scope: Any?) {
    /** Whether scrolling can go on forward or backward, and how far it went, in pixels. */
    interface ScrollableState {
        fun canScrollForward(): Boolean
        fun canScrollBackward(): Boolean
    }

    /** Overscroll, which applies a delta by way of the scroll it is given. */
    interface Overscroll {
        fun applyToScroll(delta: Long, source: Int, performScroll: (Long) -> Long): Long
    }

    var source = 0
    var overscroll: Overscroll? = null
    val scrolled = ArrayList<Long>()
    val performScroll: (Long) -> Long = { delta -> scrolled.add(delta); delta }

    companion object {
        /** Scrolls [logic] by [delta] in [scope]; [defaults] marks the arguments left out. */
        @JvmStatic
        fun dispatchScroll(logic: ScrollLogic, scope: Any?, delta: Long, defaults: Int) = logic.performScroll(delta)
    }
}

/**
 * A fling behaviour's performFling under the names the code uses: it animates a decay from the
 * velocity in a scroll scope ([FlingAnimator.animate]). Nothing is laid out to scroll and no
 * frames come, so a fling settles at once and leaves no velocity.
 */
interface FlingCompletion

interface FlingHandler {
    fun fling(scope: scroll.DragScope, velocity: Float, initialVelocity: Float, onFrame: frames.FrameCallback, completion: FlingCompletion): Any?
}

class FlingResult(val velocity: Float)

object FlingAnimator {
    @JvmStatic
    fun animate(
        scope: scroll.DragScope, startVelocity: Float, velocity: Float, state: Any?, decay: animation.DecaySpec,
        onFrame: frames.FrameCallback, completion: FlingCompletion,
    ): Any? = FlingResult(0f)
}
