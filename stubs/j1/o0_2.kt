// Compose's solid colour brush under the obfuscated name the compiled code uses; the colour is
// the packed long.
package j1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class o0_2(val value: Long) : Brush(listOf(Color(value)))
