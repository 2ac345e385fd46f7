// Compose's size modifiers under the obfuscated names the compiled code uses; sizes in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp

object d_2 {
    /** fillMaxWidth() as one shared element. */
    @JvmField
    val c = Modifier.fillMaxWidth()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float) = modifier.record("fillMaxWidth", fraction)

    /** height(height) */
    @JvmStatic
    fun c(modifier: Modifier, height: Float) = modifier.record("height", Dp(height))

    /** size(size) */
    @JvmStatic
    fun h(modifier: Modifier, size: Float) = modifier.record("size", Dp(size))

    /** The size modifiers that their callers do not settle, recorded under their names. */
    @JvmStatic
    fun m(modifier: Modifier, alignment: Any?, defaults: Int) = modifier.record("d_2.m", alignment)

    @JvmStatic
    fun n(modifier: Modifier, defaults: Int) = modifier.record("d_2.n", defaults)
}
