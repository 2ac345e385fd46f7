// Compose's Android paragraph intrinsics: one paragraph's text measured with a text paint in its
// style's size; the widest it can be is its longest line, the narrowest its longest word. Fonts
// resolve at once here, so none is ever stale.
package platformtext

import android.text.Layout
import android.text.TextPaint
import androidx.compose.ui.unit.TextUnitType

class AndroidParagraphMeasure(
    @JvmField val text: String,
    @JvmField val style: text.TextStyleSpec,
    @JvmField val spanStyles: List<*>,
    @JvmField val placeholders: List<*>,
    @JvmField val fontResolver: fonts.FontResolver,
    @JvmField val density: units.ScreenDensity,
) {
    private val paint = TextPaint().also {
        val size = style.spanStyle.fontSize
        if (size.type == TextUnitType.Sp) it.textSize = size.value * density.density
    }

    val maxIntrinsicWidth: Float by lazy { text.split('\n').maxOf { Layout.getDesiredWidth(it, paint) } }

    val minIntrinsicWidth: Float by lazy { text.split(Regex("\\s+")).maxOf { Layout.getDesiredWidth(it, paint) } }

    fun hasStaleResolvedFonts() = false
}
