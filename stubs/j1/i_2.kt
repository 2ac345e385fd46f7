// Compose's Android path wrapper under the obfuscated name the compiled code uses: the platform
// path and the rectangle reused when adding shapes to it.
package j1

import android.graphics.Path
import android.graphics.RectF

class i_2 {
    @JvmField
    val a = Path()

    @JvmField
    var b: RectF? = null

    companion object {
        /** A new empty path. */
        @JvmStatic
        fun a() = i_2()

        /** The platform direction for [direction]. */
        @JvmStatic
        fun b(direction: f0_2) = when (direction) {
            f0_2.CounterClockwise -> Path.Direction.CCW
        }
    }
}

/** Compose's path direction. */
enum class f0_2 { CounterClockwise }
