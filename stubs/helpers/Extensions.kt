// One holder name R8 gave several libraries' statics: Compose's addPointerInputChange (a velocity
// collector takes a pointer change's position and time; the stand-in's trackers keep no samples, so
// their velocity stays zero).
package helpers

object Extensions {
    @JvmStatic
    fun addPointerChange(collector: velocity.VelocityCollector, change: input.PointerChange) {
        collector.lastTimestamp = change.uptimeMillis
    }
}
