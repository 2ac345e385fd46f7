// Packing of two floats into one long (the first's bits high) and Compose's vectorized float
// animation spec, under the names the code uses in this package.
package support

object FloatPacking {
    @JvmStatic
    fun pack(first: Float, second: Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Compose's vectorized float animation spec over [spec], under the name the code uses. Animations
 * settle at once here: no time passes, the value is the target, velocities are passed through.
 */
class SpecDelegate(val spec: Any) {
    fun durationNanos(initialValue: animation.AnimVector, targetValue: animation.AnimVector, initialVelocity: animation.AnimVector) = 0L

    fun valueAt(playTimeNanos: Long, initialValue: animation.AnimVector, targetValue: animation.AnimVector, initialVelocity: animation.AnimVector) = targetValue

    fun velocityAt(playTimeNanos: Long, initialValue: animation.AnimVector, targetValue: animation.AnimVector, initialVelocity: animation.AnimVector) = initialVelocity

    fun endVelocity(initialValue: animation.AnimVector, targetValue: animation.AnimVector, initialVelocity: animation.AnimVector) = initialVelocity
}
