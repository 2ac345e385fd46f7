// The paywall library's markdown text under the holder name a text component's content calls it
// by, in that call's form: the first commit's renderMarkdown with the colour packed in a long,
// the style taking the font style, and the weight, size and alignment given.
package app.paywall5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object MarkdownComposables {
    @JvmStatic
    fun renderMarkdown(
        text: String, modifier: Modifier, color: Long, style: TextStyle, fontSize: TextUnit, fontStyle: FontStyle?,
        fontWeight: FontWeight?, textColor: Color, textAlign: TextAlign?, linksEnabled: Boolean, fillWidth: Boolean,
        applyFontSize: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = renderMarkdown(
        text, modifier, Color(color.toULong()), style.copy(fontStyle = fontStyle ?: style.fontStyle), fontSize, fontWeight,
        null, Alignment.Start, textAlign, linksEnabled, fillWidth, applyFontSize,
    )
}
