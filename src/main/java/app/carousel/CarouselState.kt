/*
 * Holds the carousel's reactive state. Each derived value is a derivedStateOf backed by a
 * StateSelector whose id chooses what it computes. Except for pages, each of them reads
 * presentedOverride, and presentedOverride itself reads windowSize, the checkout context and the
 * providers. So a change in any of those inputs re-resolves the override and then the values that
 * depend on it. The style is fixed for the life of the object, and windowSize is the only mutable
 * input held here.
 */
package app.carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.billing2.StateHolderValue
import app.checkout2.CheckoutContext
import app.styles.StyleConfig

// Maintains the state for the carousel UI: the override that currently applies and the values derived from it and the style
class CarouselState(
    windowSize: screen.ScreenSize?,
    @JvmField val style: StyleConfig,
    @JvmField val selectedPackageInfoProvider: Function0<*>,
    selectedTabIndexProvider: Function0<*>,
    selectedOfferEligibilityProvider: Function0<*>,
    @JvmField val customVariablesProvider: Function0<*>
) {
    /**
     * Kept mutable so that a resize can be pushed in by setting value. The override selector reads
     * this state, so each write re-resolves the override.
     */
    @JvmField
    val windowSize: MutableState<screen.ScreenSize?> = mutableStateOf(windowSize)

    /**
     * Built once from the style and three of the providers. The override selector asks it whether
     * the carousel is selected and for the offer eligibility.
     */
    @JvmField
    val checkoutContext = CheckoutContext(style, selectedPackageInfoProvider, selectedTabIndexProvider, selectedOfferEligibilityProvider)

    // The override matching the current screen, selection and eligibility, if any
    @JvmField
    val presentedOverride: State<Any?> = derivedStateOf(StateSelector(this, 12))

    @JvmField
    val visible: State<Any?> = derivedStateOf(StateSelector(this, 16))

    @JvmField
    val initialPageIndex: State<Any?> = derivedStateOf(StateSelector(this, 3))

    @JvmField
    val pages: State<Any?> = derivedStateOf(StateSelector(this, 11))

    @JvmField
    val pageAlignment: State<Any?> = derivedStateOf(StateSelector(this, 7))

    @JvmField
    val size: State<Any?> = derivedStateOf(StateSelector(this, 15))

    @JvmField
    val sidePagePeek: State<Any?> = derivedStateOf(StateSelector(this, 9))

    /**
     * ModifierLambda reads shape, not this value. Background values reach it as its argument.
     */
    @JvmField
    val background: State<Any?> = derivedStateOf(StateSelector(this, 1))

    @JvmField
    val spacing: State<Any?> = derivedStateOf(StateSelector(this, 10))

    @JvmField
    val margin: State<Any?> = derivedStateOf(StateSelector(this, 6))

    @JvmField
    val padding: State<Any?> = derivedStateOf(StateSelector(this, 5))

    @JvmField
    val shape: State<Any?> = derivedStateOf(StateSelector(this, 14))

    @JvmField
    val border: State<Any?> = derivedStateOf(StateSelector(this, 2))

    @JvmField
    val shadow: State<Any?> = derivedStateOf(StateSelector(this, 13))

    @JvmField
    val pageControl: State<Any?> = derivedStateOf(StateSelector(this, 8))

    @JvmField
    val loop: State<Any?> = derivedStateOf(StateSelector(this, 4))

    @JvmField
    val autoAdvance: State<Any?> = derivedStateOf(StateSelector(this, 0))

    companion object {
        // A null result means that no override applies, and the selectors then fall back to the
        // style's values.
        @JvmStatic
        fun currentOverride(state: CarouselState): StateHolderValue? = state.presentedOverride.value as StateHolderValue?
    }
}
