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
data class ThemeImageUrls(val light: String, val dark: String?) {
    /** The light image (a) and the dark one (b), with their URLs (c), as the asset walk reads them. */
    val a: ImageUrls get() = ImageUrls(light)
    val b: ImageUrls? get() = dark?.let(::ImageUrls)
}

/** An image's URL; a path without a scheme is a local file. */
class ImageUrls(private val url: String) {
    val c: java.net.URL get() = java.net.URL(if (':' in url) url else "file:$url")
}

sealed interface Background {
    data class Color(val color: ColorStyles) : Background
    data class Image(val image: ThemeImageUrls) : Background {
        val a: ThemeImageUrls get() = image
        val b: ThemeImageUrls get() = image
    }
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
) : PaywallComponent {
    /** Its children (a), background (g) and overrides (o), under the names the asset walk reads. */
    val a: List<PaywallComponent> get() = components
    val g: Background? get() = background
    val o: List<PresentedOverride> get() = overrides
}

class TextComponent(
    val textLid: String,
    val texts: LocalizedTexts,
    val color: ColorStyles,
    val fontSize: Float,
    val background: BackgroundStyles?,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent

class ImageComponent(val source: ThemeImageUrls, val size: Size, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val a: ThemeImageUrls get() = source
    val l: List<PresentedOverride> get() = overrides
}

class IconComponent(val baseUrl: String, val iconName: String, val color: ColorStyles?, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val source: ThemeImageUrls get() = ThemeImageUrls("${baseUrl.trimEnd('/')}/$iconName.png", null)

    /** The base URL (a) and the icon's file under it (c.a). */
    val a: String get() = baseUrl
    val c: IconFile get() = IconFile("$iconName.png")

    class IconFile(val a: String)
}

class VideoComponent(
    val video: ThemeImageUrls,
    val fallback: ThemeImageUrls?,
    val loop: Boolean,
    val autoplay: Boolean,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent {
    val source: ThemeImageUrls get() = fallback ?: video

    val b: ThemeImageUrls? get() = fallback
    val p: List<PresentedOverride> get() = overrides
}

class WebViewComponent(val url: String, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val a: String get() = url
}

class ButtonComponent(val action: app.checkout2.PaywallAction, val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val b: StackComponent get() = stack
}

class PackageComponent(
    val packageId: String,
    val isSelectedByDefault: Boolean,
    val stack: StackComponent,
    override val overrides: List<PresentedOverride>,
) : PaywallComponent {
    val c: StackComponent get() = stack
}

class PurchaseButtonComponent(val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val a: StackComponent get() = stack
}

class Tab(val id: String, val stack: StackComponent) {
    val a: String get() = id
    val c: StackComponent get() = stack
}

/** How a tabs component's tabs are chosen: by its buttons, or a toggle; [a] is the control's stack. */
sealed interface TabsControl {
    val a: StackComponent

    class Buttons(override val a: StackComponent) : TabsControl
    class Toggle(override val a: StackComponent) : TabsControl
}

/** Where a tabs component's control sits, and the buttons that select its tabs. */
class TabControlComponent(override val overrides: List<PresentedOverride>) : PaywallComponent

class TabControlButtonComponent(val tabIndex: Int, val tabId: String, val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val c: StackComponent get() = stack

    /** Its tab's index (a) and id (b), and its overrides (d), as the style builder reads them. */
    val a: Int get() = tabIndex
    val b: String get() = tabId
    val d: List<PresentedOverride> get() = overrides
}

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
) : PaywallComponent {
    /** Its control (k), tabs (l), default tab (m), background (g) and overrides (n). */
    val k: TabsControl get() = TabsControl.Buttons(control)
    val l: List<Tab> get() = tabs
    val m: String? get() = defaultTabId
    val g: Background? get() = background?.let { b -> b.imageUrl?.let { Background.Image(ThemeImageUrls(it, null)) } ?: b.color?.let(Background::Color) }
    val n: List<PresentedOverride> get() = overrides

    /** Visible (b), size (c), padding (d) and margin (e), background colour (f), shape (h), border (i), shadow (j) and overrides (o), as the style builder reads them. */
    val b: Boolean get() = visible
    val c: Size get() = size
    val d: Spacing get() = padding
    val e: Spacing get() = margin
    val f: ColorStyles? get() = background?.color
    val h: ShapeSpec get() = shape
    val i: styles.BorderSpec? get() = border?.let { styles.BorderSpec(it.width, it.color) }
    val j: ShadowStyles? get() = shadow
    val o: List<PresentedOverride> get() = overrides
}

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
) : PaywallComponent {
    val a: List<StackComponent> get() = pages
    val i: Background? get() = background
    val r: List<PresentedOverride> get() = overrides
}

typealias ContainerComponent = CarouselComponent

class TimelineItem(val title: TextComponent, val description: TextComponent?, val icon: IconComponent, val overrides: List<PresentedOverride>) {
    val a: TextComponent get() = title
    val c: TextComponent? get() = description
    val d: IconComponent get() = icon
}

class TimelineComponent(val items: List<TimelineItem>, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val i: List<TimelineItem> get() = items
}

class StickyFooterComponent(val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val a: StackComponent get() = stack
}

/** A header above the paywall's stack. */
class HeaderComponent(val stack: StackComponent, override val overrides: List<PresentedOverride>) : PaywallComponent {
    val a: StackComponent get() = stack
}

/** A countdown: its stack while counting (c), after the end (d), and when the end date can't be read (e). */
class CountdownComponent(
    val countdownStack: StackComponent,
    val endStack: StackComponent?,
    val fallbackStack: StackComponent?,
    override val overrides: List<PresentedOverride>,
    /** Its style (b: the date it counts to) and the unit it counts from, as the style builder reads them (a, b). */
    val a: CountdownStyle = CountdownStyle(null),
    val b: String? = null,
) : PaywallComponent {
    val c: StackComponent get() = countdownStack
    val d: StackComponent? get() = endStack
    val e: StackComponent? get() = fallbackStack
}

/** A countdown's style: the date it counts to (b). */
class CountdownStyle(val b: java.util.Date?)
