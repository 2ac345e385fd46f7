package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The contrast ratio that text needs against what is behind it to stay readable. */
private const val MIN_CONTRAST = 4.5f

/**
 * The candidate that contrasts most with [background], or null when even that one stays under
 * the readable contrast ratio.
 */
fun findContrastingColor(candidates: List<Color>, background: Color): Color? {
    fun contrast(color: Color): Float {
        val lighter = maxOf(color.luminance(), background.luminance())
        val darker = minOf(color.luminance(), background.luminance())
        return (lighter + 0.05f) / (darker + 0.05f)
    }
    return candidates.maxByOrNull(::contrast)?.takeIf { contrast(it) >= MIN_CONTRAST }
}
