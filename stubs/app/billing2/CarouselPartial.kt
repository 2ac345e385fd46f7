// Stand-in for the paywall library's presented partial of a carousel: the properties that an
// override sets (its partial, and the background, border, shadow and page control), merged with
// the other overrides that apply so that a later one's values win.
package app.billing2

import app.paywall.properties.Size
import app.paywall.properties.VerticalAlignment
import components.AutoAdvance
import styles.ShapeSpec
import styles.Spacing

class CarouselPartial(
    @JvmField val visible: Boolean?,
    @JvmField val initialPageIndex: Int?,
    @JvmField val pageAlignment: VerticalAlignment?,
    @JvmField val size: Size?,
    @JvmField val sidePagePeek: Int?,
    @JvmField val spacing: Float?,
    @JvmField val padding: Spacing?,
    @JvmField val margin: Spacing?,
    @JvmField val shape: ShapeSpec?,
    @JvmField val loop: Boolean?,
    @JvmField val autoAdvance: AutoAdvance?,
) {
    fun mergeWith(past: CarouselPartial) = CarouselPartial(
        past.visible ?: visible, past.initialPageIndex ?: initialPageIndex, past.pageAlignment ?: pageAlignment,
        past.size ?: size, past.sidePagePeek ?: sidePagePeek, past.spacing ?: spacing, past.padding ?: padding,
        past.margin ?: margin, past.shape ?: shape, past.loop ?: loop, past.autoAdvance ?: autoAdvance,
    )
}

class StateHolderValue(
    @JvmField val partial: CarouselPartial?,
    @JvmField val background: Any?,
    @JvmField val border: Any?,
    @JvmField val shadow: Any?,
    @JvmField val pageControl: Any?,
) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial {
        val other = past as StateHolderValue? ?: return this
        return StateHolderValue(
            other.partial?.let { partial?.mergeWith(it) ?: it } ?: partial,
            other.background ?: background, other.border ?: border, other.shadow ?: shadow, other.pageControl ?: pageControl,
        )
    }
}

/** The window's size class, as the carousel resolves its overrides with it. */
typealias ScreenCondition = overrides.ScreenCondition

/** Whether the component is shown selected. */
typealias SelectionStatus = overrides.ConditionMode
