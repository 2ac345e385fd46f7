// Compose's row and column scope instances and PaddingValues' factory under the obfuscated names
// the compiled code uses: weight records a LayoutWeightElement.
package z

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp

object x0_2 : RowScope {
    @JvmField
    val a = this

    /** weight(weight) */
    fun a(modifier: Modifier, weight: Float) = modifier.then(LayoutWeightElement(weight, true))
}

object w_2 : ColumnScope {
    @JvmField
    val a = this

    /** weight(weight, fill) */
    fun b(modifier: Modifier, weight: Float, fill: Boolean) = modifier.then(LayoutWeightElement(weight, fill))

    /** align(alignment): recorded. */
    fun a(modifier: Modifier, alignment: Any?) = modifier.record("align", alignment)
}

/** PaddingValues(start, top, end, bottom), in dp. */
fun r0_2(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
