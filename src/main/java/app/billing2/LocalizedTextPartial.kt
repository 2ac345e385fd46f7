/*
 * Holds optional text, color and font overrides for a localized text component together with a
 * TextComponentPartial, and merges two such partials field by field. mergeWith builds a new
 * instance and leaves both inputs as they are. It applies the same per-field fallback to the
 * top-level fields and to each field of the nested TextComponentPartial.
 */
package app.billing2

import components.TextComponentPartial
import localization.LocalizedTexts
import styles.ColorStyles
import styles.FontSpec

data class LocalizedTextPartial(
    val texts: LocalizedTexts?,
    val color: ColorStyles?,
    val backgroundColor: ColorStyles?,
    val fontSpec: FontSpec?,
    val partial: TextComponentPartial
) : app.billing2.PresentedPartial {

    // Values set on [past] take precedence over this partial's own.
    override fun mergeWith(past: app.billing2.PresentedPartial?): app.billing2.PresentedPartial {
        // The cast throws ClassCastException if past is another PresentedPartial type. A null past
        // passes the cast, and every field below then falls back to this partial's value.
        val pastTyped = past as LocalizedTextPartial?
        val pastTextPartial = pastTyped?.partial
        // Example: past.color = null and color = X gives X, while past.color = Y gives Y whatever
        // this partial holds; each nested TextComponentPartial field is resolved the same way.
        return LocalizedTextPartial(
            texts = pastTyped?.texts ?: texts,
            color = pastTyped?.color ?: color,
            backgroundColor = pastTyped?.backgroundColor ?: backgroundColor,
            fontSpec = pastTyped?.fontSpec ?: fontSpec,
            partial = TextComponentPartial(
                titles = pastTextPartial?.titles ?: partial.titles,
                subtitles = pastTextPartial?.subtitles ?: partial.subtitles,
                backgroundColor = pastTextPartial?.backgroundColor ?: partial.backgroundColor,
                fontSpec = pastTextPartial?.fontSpec ?: partial.fontSpec,
                titleFontSpec = pastTextPartial?.titleFontSpec ?: partial.titleFontSpec,
                subtitleFontSpec = pastTextPartial?.subtitleFontSpec ?: partial.subtitleFontSpec,
                textAlign = pastTextPartial?.textAlign ?: partial.textAlign,
                textAlpha = pastTextPartial?.textAlpha ?: partial.textAlpha,
                contentDescription = pastTextPartial?.contentDescription ?: partial.contentDescription,
                shadowStyle = pastTextPartial?.shadowStyle ?: partial.shadowStyle,
                spanSticker = pastTextPartial?.spanSticker ?: partial.spanSticker,
                background = pastTextPartial?.background ?: partial.background,
            )
        )
    }
}
