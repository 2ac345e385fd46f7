// Compose's font family resolver under the names the code uses in this package: it resolves a
// family, weight, style (0 normal, 1 italic) and synthesis to a platform typeface, held as a state.
package font

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

interface FontResolver

class FontResolverImpl : FontResolver {
    fun resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any?> =
        mutableStateOf(Typeface.create(family?.name, (if (weight.weight >= 600) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)))
}
