// Stand-in for the paywall library's overrides: properties of a component that apply when all of
// their conditions hold (a window size, the component's selection, an intro or promo offer, a
// selected package, a custom variable).
package overrides

import app.billing2.PresentedPartial
import screen.ScreenSize

/** Window size classes, smallest first: a size condition holds from its class up. */
enum class ScreenCondition {
    COMPACT, MEDIUM, EXPANDED;

    companion object {
        @JvmStatic
        fun from(size: ScreenSize?): ScreenCondition = when {
            size == null || size.widthDp < 600 -> COMPACT
            size.widthDp < 840 -> MEDIUM
            else -> EXPANDED
        }
    }
}

/** Whether the component is shown as selected (a selected package, tab or button). */
enum class ConditionMode { DEFAULT, SELECTED }

sealed interface Condition {
    data class Screen(val size: ScreenCondition) : Condition
    object Selected : Condition
    object IntroOffer : Condition
    object PromoOffer : Condition
    /** Holds when the selected package is (or, with [negate], is not) one of [packageIds]. */
    data class SelectedPackage(val packageIds: List<String>, val negate: Boolean) : Condition
    data class Variable(val name: String, val value: String, val negate: Boolean) : Condition
    /** A condition this version does not know; it never holds. */
    data class Unsupported(val type: String) : Condition
}

class PresentedOverride(val conditions: List<Condition>, val properties: PresentedPartial) {
    /** Its properties, as the asset walk reads them. */
    val b: PresentedPartial get() = properties
}
