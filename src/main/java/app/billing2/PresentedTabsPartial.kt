/*
 * Bundles background, border and shadow styles with a TabsComponentPartial for a tabs component,
 * and merges two such bundles. mergeWith returns a new instance. In it, each top-level and nested
 * tab field takes the past value when that value is non-null, and this instance's value otherwise.
 */
package app.billing2

import components.TabsComponentPartial
import styles.BackgroundStyles
import styles.BorderStyles
import styles.ShadowStyles

data class PresentedTabsPartial(
    val backgroundStyles: BackgroundStyles?,
    val borderStyles: BorderStyles?,
    val shadowStyles: ShadowStyles?,
    val partial: TabsComponentPartial
) : app.billing2.PresentedPartial {
    /**
     * Read-only aliases: properties returns partial and pageStyles returns shadowStyles, so they
     * always reflect those fields and cannot be set on their own.
     */
    val properties: TabsComponentPartial get() = partial
    val pageStyles: ShadowStyles? get() = shadowStyles

    // Values set on [past] take precedence over this partial's own.
    override fun mergeWith(past: PresentedPartial?): PresentedPartial {
        // A non-null past of another partial type throws ClassCastException. A null past yields a
        // copy of this partial's values.
        val p = past as PresentedTabsPartial?
        val pt = p?.partial
        // Example: pt.fontSizeSp = null and partial.fontSizeSp = 14 keeps 14, while a non-null
        // pt.pillShape replaces partial.pillShape.
        return PresentedTabsPartial(
            backgroundStyles = p?.backgroundStyles ?: backgroundStyles,
            borderStyles = p?.borderStyles ?: borderStyles,
            shadowStyles = p?.shadowStyles ?: shadowStyles,
            partial = TabsComponentPartial(
                selectedTabPrimaryColor = pt?.selectedTabPrimaryColor
                    ?: partial.selectedTabPrimaryColor,
                selectedTabBackgroundColor = pt?.selectedTabBackgroundColor
                    ?: partial.selectedTabBackgroundColor,
                selectedTextAlpha = pt?.selectedTextAlpha ?: partial.selectedTextAlpha,
                unselectedTextAlpha = pt?.unselectedTextAlpha ?: partial.unselectedTextAlpha,
                selectedTextPrimaryColor = pt?.selectedTextPrimaryColor ?: partial.selectedTextPrimaryColor,
                unselectedTextPrimaryColor = pt?.unselectedTextPrimaryColor ?: partial.unselectedTextPrimaryColor,
                fontSizeSp = pt?.fontSizeSp ?: partial.fontSizeSp,
                letterSpacing = pt?.letterSpacing ?: partial.letterSpacing,
                pillShape = pt?.pillShape ?: partial.pillShape,
            )
        )
    }
}
