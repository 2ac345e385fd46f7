// Compose's Arrangement under the obfuscated names the compiled code reads: arrangements with no
// space between children, and spacedBy.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object l_2 {
    @JvmField
    val c = Arrangement.Top

    @JvmField
    val e = Arrangement.Top

    @JvmField
    val h = Arrangement.Top

    /** spacedBy(space) */
    @JvmStatic
    fun g(space: Float) = Arrangement.spacedBy(Dp(space))

    @JvmStatic
    fun g(space: Int) = g(space.toFloat())

    /** spacedBy(space, alignment) */
    @JvmStatic
    fun h(space: Float, alignment: Alignment.Vertical) = Arrangement.spacedBy(Dp(space))
}
