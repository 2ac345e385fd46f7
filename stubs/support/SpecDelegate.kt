// Compose's vectorized float animation spec around a spring (spring.SpringVectorSpec, or
// app.bridge.TaggedDelegate without a visibility threshold). Animations settle at their target
// at once here: no duration, the target as value, the initial velocity kept.
package support

import animation.AnimVector

class SpecDelegate(@JvmField val spec: Any) {
    fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) = 0L

    fun valueAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) = targetValue

    fun velocityAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) = initialVelocity

    fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) = initialVelocity
}
