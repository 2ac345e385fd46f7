// Compose's rounded corner shapes under the obfuscated names the compiled code uses; sizes in dp.
package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    /** CircleShape: corners of half the size. */
    @JvmField
    val a = RoundedCornerShape(50)

    /** RoundedCornerShape(size) */
    @JvmStatic
    fun a(size: Float) = RoundedCornerShape(Dp(size))

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) */
    @JvmStatic
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) =
        RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
}
