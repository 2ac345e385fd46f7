// Compose's Color constants and functions on the packed long under the obfuscated names the
// compiled code calls. A packed colour holds its ARGB in the low 32 bits.
package j1

import androidx.compose.ui.graphics.Color

object q_2 {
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
