// Stand-in for the paywall library's v2 components: the tree a paywall's JSON describes, each
// component with the overrides that change it by condition.
package components

import localization.LocalizedTexts
import overrides.PresentedOverride
import styles.BackgroundStyles
import styles.BorderStyles
import styles.ColorStyles
import styles.ShadowStyles
import styles.ShapeSpec
import styles.Size
import styles.Spacing

sealed interface PaywallComponent {
    val overrides: List<PresentedOverride>
}

/** A light image and its dark variant, if any. */
data class ThemeImageUrls(val light: String, val dark: String?)

sealed interface Background {
    data class Color(val color: ColorStyles) : Background
    data class Image(val image: ThemeImageUrls) : Background
}

class StackComponent(
    val components: List<PaywallComponent>,
    val dimension: String,
    val spacing: Float,
    val background: Background?,
    val padding: Spacing,
    val margin: Spacing,
    val size: Size,
    val shape: ShapeSpec?,
    val border: BorderStyles?,
    val shadow: ShadowStyles?,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent

class TextComponent(
    val textLid: String,
    val texts: LocalizedTexts,
    val color: ColorStyles,
    val fontSize: Float,
    val background: BackgroundStyles?,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent

class ImageComponent(val source: ThemeImageUrls, val size: Size, override val overrides: List<PresentedOverride>) : PaywallComponent

class IconComponent(val baseUrl: String, val iconName: String, val color: ColorStyles?, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val source: ThemeImageUrls get() = ThemeImageUrls("${baseUrl.trimEnd('/')}/$iconName.png", null)
}

class VideoComponent(
    val video: ThemeImageUrls,
    val fallback: ThemeImageUrls?,
    val loop: Boolean,
    val autoplay: Boolean,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent {
    val source: ThemeImageUrls get() = fallback ?: video
}

class WebViewComponent(val url: String, override val overrides: List<PresentedOverride>) : PaywallComponent

class ButtonComponent(val action: app.checkout2.PaywallAction, val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent

class PackageComponent(
    val packageId: String,
    val isSelectedByDefault: Boolean,
    val stack: StackComponent,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent

class PurchaseButtonComponent(val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent

class Tab(val id: String, val stack: StackComponent)

/** Where a tabs component's control sits, and the buttons that select its tabs. */
class TabControlComponent(override val overrides: List<PresentedOverride>) : PaywallComponent

class TabControlButtonComponent(val tabIndex: Int, val tabId: String, val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent

class TabsComponent(
    val tabs: List<Tab>,
    val control: StackComponent,
    val defaultTabId: String?,
    val visible: Boolean,
    val size: Size,
    val padding: Spacing,
    val margin: Spacing,
    val background: BackgroundStyles?,
    val shape: ShapeSpec,
    val border: BorderStyles?,
    val shadow: ShadowStyles?,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent

class AutoAdvance(val msTimePerPage: Int, val msTransitionTime: Int) {
    /** The time per page (a) and per transition (b), in ms, as the carousel's scroll reads them. */
    val a: Long get() = msTimePerPage.toLong()
    val b: Int get() = msTransitionTime
}

class CarouselComponent(
    val pages: List<StackComponent>,
    val initialPageIndex: Int,
    val loop: Boolean,
    val autoAdvance: AutoAdvance?,
    val background: Background?,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent

typealias ContainerComponent = CarouselComponent

class TimelineItem(val title: TextComponent, val description: TextComponent?, val icon: IconComponent)

class TimelineComponent(val items: List<TimelineItem>, override val overrides: List<PresentedOverride>) : PaywallComponent

class StickyFooterComponent(val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent
