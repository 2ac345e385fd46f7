// Stand-in for the paywall library's colour parsing of a legacy template's scheme.
package app.theme

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import app.config.SchemeColors
import app.template.TemplateColors

fun SchemeColors.toTemplateColors(): TemplateColors {
    fun color(key: String, fallback: Int) = Color(colors[key]?.let(AndroidColor::parseColor) ?: fallback)
    return TemplateColors(
        background = color("background", AndroidColor.WHITE),
        text1 = color("text_1", AndroidColor.BLACK),
        callToActionBackground = color("call_to_action_background", AndroidColor.BLUE),
        callToActionForeground = color("call_to_action_foreground", AndroidColor.WHITE),
    )
}
