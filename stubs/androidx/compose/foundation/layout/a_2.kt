// Compose's padding and aspect ratio modifiers under the obfuscated names the compiled code calls;
// sizes in dp. [defaults] marks the arguments left out, which are zero.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp

object a_2 {
    @JvmStatic
    fun i(modifier: Modifier, padding: PaddingValues) = modifier.record("padding", padding)

    @JvmStatic
    fun j(modifier: Modifier, padding: PaddingValues) = modifier.record("padding", padding)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float) =
        modifier.record("padding", PaddingValues(Dp(horizontal), Dp(vertical), Dp(horizontal), Dp(vertical)))

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        k(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(value: Float, bit: Int) = Dp(if (defaults and bit != 0) 0f else value)
        return modifier.record("padding", PaddingValues(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8)))
    }

    /** aspectRatio(ratio, matchHeightConstraintsFirst) */
    @JvmStatic
    fun d(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean) = modifier.record("aspectRatio", ratio)

    /** height(IntrinsicSize), by the enum's ordinal. */
    @JvmStatic
    fun g(modifier: Modifier, intrinsicSize: Int) = modifier.record("height", intrinsicSize)
}
