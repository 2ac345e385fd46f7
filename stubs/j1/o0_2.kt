// Compose's solid colour brush under the obfuscated name the compiled code uses; the colour is
// the packed long.
package j1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class o0_2(val value: Long) : Brush(listOf(Color(value))) {
    /** The colour, packed, as compiled code reads it (16: unspecified). */
    val a: Long get() = value
}
