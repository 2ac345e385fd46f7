// Compose's Color, boxed, under the obfuscated name the compiled code uses: [a_5] is the packed
// colour (ARGB in the low 32 bits). Its companion holds the constants and functions on packed
// colours that the compiled code calls.
package j1

import androidx.compose.ui.graphics.Color

class q_2(@JvmField val a_5: Long) {
    companion object {
        /** Color.Black and Color.Transparent, packed. */
        @JvmField
        val b = 0xFF000000L

        @JvmField
        val g = 0L

        /** Whether two packed colours are the same colour. */
        @JvmStatic
        fun c(first: Long, second: Long) = first == second

        /** Color.copy(alpha): the packed [color] with [alpha]. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color).copy(alpha).value.toLong()
    }
}
