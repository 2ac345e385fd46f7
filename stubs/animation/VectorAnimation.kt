// Compose's vectorized animation specs as the merged DataHolder implements and wraps them: an
// animation vector (AnimVector), the spec contract (VectorAnimationSpec), the arcs of a keyframe
// arc spline (ArcSegment: its mode, time range and end points). Animations settle at their target
// at once here (see support.SpecDelegate).
package animation

typealias AnimVector = androidx.compose.animation.core.AnimationVector

interface VectorAnimationSpec {
    fun isInfinite(): Boolean
    fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long
    fun valueAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun velocityAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}

class ArcSegment(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
