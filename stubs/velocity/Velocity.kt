// Compose's velocity tracking under the names the code uses in this package: a tracker per axis
// with its samples, and the collector of both. With no pointer moving here, velocities are zero.
package velocity

class VelocitySample(val time: Long, val value: Float)

class AxisTracker {
    var samples: Array<VelocitySample?> = arrayOfNulls(20)
    var index = 0

    fun computeVelocity(maximum: Float): Float = 0f
}

class VelocityCollector {
    val xTracker = AxisTracker()
    val yTracker = AxisTracker()
    var lastTimestamp = 0L
}
