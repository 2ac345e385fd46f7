// Compose's vectorized animation specs under the names the code uses in this package: the vector
// animated, the spec (its duration, and its value and velocity at a play time), and one segment of
// an arc spline (its mode, the times it spans and the points it joins); a decay spec, and an
// animation state made from a value and a velocity.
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
    val mode: Int, val startTime: Float, val endTime: Float,
    val x0: Float, val y0: Float, val x1: Float, val y1: Float,
)

/** A decay animation spec (the fling's); no member of it is called here. */
interface DecaySpec

/** AnimationState(initialValue, initialVelocity); [defaults] marks the arguments left out. */
object AnimationStates {
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, defaults: Int) =
        androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>(initialValue)
}

/** An animation a step transition holds, as it is read: its current value. */
interface AnimationParams {
    val currentValue: Any?
}

/** Imported by a merged lambda whose body reads nothing of it. */
interface AnimationScope
