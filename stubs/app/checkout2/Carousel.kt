// Stand-in for the paywall library's pieces that its carousel (the first commit's app/carousel)
// reads: what decides whether the carousel is selected and which offers it is eligible for, the
// selection and custom variables that overrides are resolved with, a page (a stack component of
// a size) and the page control's two indicators.
package app.checkout2

import app.paywall.properties.Size
import components.StackComponent
import androidx.compose.ui.unit.Dp

/**
 * A carousel's style names no package or tab of its own, so the carousel is never the selected
 * component; its offer eligibility is the provider's.
 */
class CheckoutContext(
    @JvmField val style: Any?,
    @JvmField val selectedPackageInfoProvider: Function0<*>,
    @JvmField val selectedTabIndexProvider: Function0<*>,
    @JvmField val selectedOfferEligibilityProvider: Function0<*>,
) {
    fun isSelected(): Boolean = false

    fun offerEligibility(): Any? = selectedOfferEligibilityProvider()
}

/** The selected package's id and the app's custom variables, as overrides are resolved with them. */
class CheckoutInfo(@JvmField val packageId: String?, @JvmField val customVariables: Map<*, *>?)

/** A carousel's page, a stack component's style: its stack, its size ([d]) and its shape ([i]; a rectangle when none). */
class b0_2(@JvmField val component: StackComponent) {
    val d: Size get() = Size.of(component.size)

    val i: styles.ShapeSpec get() = component.shape ?: styles.ShapeSpec.Rectangle(0f)

    companion object {
        /** A copy of [page] with [size] and [padding] (its other arguments as the page's). */
        @JvmStatic
        fun f(page: b0_2, size: Size, padding: androidx.compose.foundation.layout.PaddingValues, margin: Any?, flag: Boolean, mask: Int): b0_2 {
            fun key(constraint: app.paywall.properties.SizeConstraint) = when (constraint) {
                app.paywall.properties.Fill -> "fill"
                app.paywall.properties.Fit -> "fit"
                is app.paywall.properties.Fixed -> constraint.value.toString()
            }
            val c = page.component
            return b0_2(
                StackComponent(
                    c.components, c.dimension, c.spacing, c.background,
                    styles.Spacing(padding.top.value, padding.bottom.value, padding.start.value, padding.end.value),
                    c.margin, styles.Size(key(size.width), key(size.height)), c.shape, c.border, c.shadow, c.overrides,
                ),
            )
        }
    }
}

/** The page control: the active indicator ([j]) and the others ([i]). */
class s_2(@JvmField val j: Indicator, @JvmField val i: Indicator) {
    /** An indicator's width ([a]) and height ([b]) in dp, and its stroke ([e]), if any. */
    class Indicator(@JvmField val a: Float, @JvmField val b: Float, val e: Dp?)
}

/** The page control's style as the carousel shows it (its indicators), under the name the carousel's restart lambda casts to. */
typealias CheckoutSnapshot = s_2
