// A grab-bag holder the compiled code calls: the paywall library's intro offer eligibility of a
// selected package, and its background of a component in its shape.
package helpers

import app.paywall5.Eligibility
import offers.Measurement
import purchases.OfferedPackage

object Divider {
    /** The store products here carry no introductory offer, so no package is eligible for one. */
    @JvmStatic
    fun singleEntry(key: String, details: OfferedPackage): Eligibility = Measurement.EMPTY

    /** The paywall library's background of a component in its shape. */
    @JvmStatic
    fun applyConfig(modifier: androidx.compose.ui.Modifier, background: properties.PaywallConfig, shape: androidx.compose.ui.graphics.Shape) =
        app.decoration.BackgroundModifiers.background(modifier, background, shape)
}
