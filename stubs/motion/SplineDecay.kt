// Compose's spline-based fling decay under the names the code uses: made from the default
// friction and a density. Flings settle at once here, so nothing computes with it.
package motion

object DefaultDecay {
    @JvmField
    val INSTANCE = 0.015f
}

class SplineDecay(val friction: Float, val density: Any?)
