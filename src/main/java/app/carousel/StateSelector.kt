/*
 * Provides the one Function0 type behind every derivedStateOf in CarouselState; the id fixes which
 * value an instance computes. Id 12 resolves the presented override from the window size,
 * selection status, offer eligibility, selected package id and custom variables. The other ids
 * except 11 read that override and fall back to the style. Each read goes through State.value, so
 * derivedStateOf records these dependencies and recomputes only when they change.
 */
package app.carousel

import androidx.compose.ui.unit.Dp
import app.billing2.ScreenCondition
import app.billing2.SelectionStatus
import app.billing2.StateHolderValue
import app.checkout2.CheckoutInfo
import app.layout.PaddingConverter
import app.paywall.SelectedOffer
import app.support.SharedHelpers
import paywall.PaywallUtils

// Computes one of the carousel's values, chosen by id: the presented override's value where it has one, else the style's
class StateSelector(@JvmField val carousel: CarouselState, @JvmField val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (this.id) {
        // There are two levels of null here: with no override at all, or with an override whose
        // partial lacks the field, the style's value is used.
        0 -> CarouselState.currentOverride(carousel)?.partial?.autoAdvance ?: carousel.style.autoAdvance
        // Background, border, page control and shadow are read from the override itself rather
        // than from its partial.
        1 -> CarouselState.currentOverride(carousel)?.background ?: carousel.style.background
        2 -> CarouselState.currentOverride(carousel)?.border ?: carousel.style.border
        3 -> CarouselState.currentOverride(carousel)?.partial?.initialPageIndex ?: carousel.style.initialPageIndex

        4 -> CarouselState.currentOverride(carousel)?.partial?.loop ?: carousel.style.loop

        // Override padding and margin are converted with PaddingConverter, but the style's values
        // are returned as they are.
        5 -> {
            val padding = (carousel.presentedOverride.value as StateHolderValue?)?.partial?.padding
            if (padding != null) PaddingConverter.toPaddingValues(padding, false) else carousel.style.padding
        }
        6 -> {
            val margin = (carousel.presentedOverride.value as StateHolderValue?)?.partial?.margin
            if (margin != null) PaddingConverter.toPaddingValues(margin, false) else carousel.style.margin
        }
        7 -> {
            val alignment = (carousel.presentedOverride.value as StateHolderValue?)?.partial?.pageAlignment
            if (alignment != null) PaywallUtils.toAlignment(alignment) else carousel.style.pageAlignment
        }

        8 -> CarouselState.currentOverride(carousel)?.pageControl ?: carousel.style.pageControl

        // An override's peek is converted to Float before it is wrapped in Dp; spacing is wrapped
        // without conversion.
        9 -> Dp((carousel.presentedOverride.value as StateHolderValue?)?.partial?.sidePagePeek?.toFloat() ?: carousel.style.sidePagePeek)
        10 -> Dp((carousel.presentedOverride.value as StateHolderValue?)?.partial?.spacing ?: carousel.style.spacing)
        // Pages never depend on the override.
        11 -> carousel.style.pages
        12 -> {
            // Reading windowSize.value here makes a resize re-resolve the override.
            val screenCondition = ScreenCondition.from(carousel.windowSize.value)
            val checkoutContext = carousel.checkoutContext
            // Only two statuses come out of this step: SELECTED when the checkout context reports
            // selection, otherwise DEFAULT.
            val selectionState = if (checkoutContext.isSelected()) SelectionStatus.SELECTED else SelectionStatus.DEFAULT
            val overrides = carousel.style.overrides
            val offerEligibility = checkoutContext.offerEligibility()
            // A null selected offer, or one without a context, gives a null package id.
            val selectedOffer = carousel.selectedPackageInfoProvider.invoke() as SelectedOffer?
            val packageId = selectedOffer?.context?.id
            val customVariables = carousel.customVariablesProvider.invoke() as Map<*, *>?
            PaywallUtils.resolveOverride(overrides, screenCondition, offerEligibility, selectionState, CheckoutInfo(packageId, customVariables))
        }

        13 -> CarouselState.currentOverride(carousel)?.shadow ?: carousel.style.shadow
        14 -> {
            val shape = (carousel.presentedOverride.value as StateHolderValue?)?.partial?.shape
            // Both branches go through toShape, so the style's shape is converted the same way as
            // an override's shape.
            if (shape != null) SharedHelpers.toShape(shape) else SharedHelpers.toShape(carousel.style.shape)
        }

        // Id 16, which CarouselState uses for visible, and any id not matched above fall to the
        // last branch.
        15 -> CarouselState.currentOverride(carousel)?.partial?.size ?: carousel.style.size
        else -> CarouselState.currentOverride(carousel)?.partial?.visible ?: carousel.style.visible
    }
}
