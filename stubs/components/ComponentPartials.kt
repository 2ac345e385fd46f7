// Stand-in for the paywall library's component partials: the properties an override of a text,
// tabs or timeline item component may set; a null property is left to the component.
package components

import localization.LocalizedTexts
import styles.BackgroundStyles
import styles.ColorStyles
import styles.FontSpec
import styles.ShadowStyles

class TextComponentPartial(
    val titles: LocalizedTexts? = null,
    val subtitles: LocalizedTexts? = null,
    val backgroundColor: ColorStyles? = null,
    val fontSpec: FontSpec? = null,
    val titleFontSpec: FontSpec? = null,
    val subtitleFontSpec: FontSpec? = null,
    val textAlign: String? = null,
    val textAlpha: Float? = null,
    val contentDescription: String? = null,
    val shadowStyle: ShadowStyles? = null,
    val spanSticker: String? = null,
    val background: BackgroundStyles? = null,
)

/** The tab colours and text of a tabs component, and the properties it shares with other components. */
class TabsComponentPartial(
    val selectedTabPrimaryColor: ColorStyles? = null,
    val selectedTabBackgroundColor: ColorStyles? = null,
    val selectedTextAlpha: Float? = null,
    val unselectedTextAlpha: Float? = null,
    val selectedTextPrimaryColor: ColorStyles? = null,
    val unselectedTextPrimaryColor: ColorStyles? = null,
    val fontSizeSp: Float? = null,
    val letterSpacing: Float? = null,
    val pillShape: Boolean? = null,
    val visible: Boolean? = null,
    val size: styles.Size? = null,
    val shape: styles.ShapeSpec? = null,
    val outerSpacing: styles.Spacing? = null,
    val innerSpacing: styles.Spacing? = null,
)

class TimelineItemComponentPartial(
    val titleStyle: TextComponentPartial? = null,
    val bodyStyle: TextComponentPartial? = null,
)
