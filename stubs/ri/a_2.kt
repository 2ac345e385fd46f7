// Kotlin math helpers under their obfuscated holder.
package ri

import kotlin.math.roundToInt

object a_2 {
    /** Linear interpolation from [start] to [stop] by [fraction]. */
    @JvmStatic
    fun O(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

    @JvmStatic
    fun S(value: Float): Int = value.roundToInt()
}
