// Stand-in for Compose's text styles: what a text or a span of it is set in. Unset values are
// null or unspecified, and merging takes the other style's set values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val textDecoration: TextDecoration? = null,
) {
    /** No style here asks for a synthesis, so each resolves to the default (all). */
    val fontSynthesis: androidx.compose.ui.text.font.FontSynthesis? get() = null

    fun merge(other: SpanStyle?): SpanStyle = if (other == null) this else SpanStyle(
        if (other.color != Color.Unspecified) other.color else color,
        if (other.fontSize.type != TextUnitType.Unspecified) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight,
        other.fontStyle ?: fontStyle,
        other.fontFamily ?: fontFamily,
        other.textDecoration ?: textDecoration,
    )
}

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign = TextAlign.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    /** A style of [fontSize] sp. */
    constructor(fontSize: Float, fontWeight: FontWeight? = null) : this(fontSize = fontSize.sp, fontWeight = fontWeight)

    fun toSpanStyle() = SpanStyle(color, fontSize, fontWeight, fontStyle, fontFamily, textDecoration)

    val spanStyle: SpanStyle get() = toSpanStyle()

    fun merge(other: TextStyle?): TextStyle = if (other == null) this else {
        val span = toSpanStyle().merge(other.toSpanStyle())
        TextStyle(
            span.color, span.fontSize, span.fontWeight, span.fontStyle, span.fontFamily, span.textDecoration,
            if (other.textAlign != TextAlign.Unspecified) other.textAlign else textAlign,
            if (other.lineHeight.type != TextUnitType.Unspecified) other.lineHeight else lineHeight,
        )
    }
}
