// The paywall library's font size of a text component, in sp.
package ui.paywall

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object FontSizes {
    @JvmStatic
    fun of(size: Int): TextUnit = size.sp
}
