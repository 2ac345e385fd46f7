// Compose's text field minimum size under the names the code uses in this package: what the size
// was computed from, the size (width high, height low), and its computation. Texts are not
// measured in the stand-in, so a one-line default text takes no room.
package textfield

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextFieldSize {
    var layoutDirection: LayoutDirection? = null
    var density: Density? = null
    var fontFamilyResolver: Any? = null
    var inputTextStyle: TextStyle? = null
    var typeface: Any? = null
    var minSize = 0L
}

object TextSizing {
    @JvmStatic
    fun computeDefaultSize(style: TextStyle, density: Density, fontFamilyResolver: Any?) = 0L
}
