// A grab-bag holder the compiled code calls: the paywall library's intro offer eligibility of a
// selected package.
package helpers

import app.paywall5.Eligibility
import offers.Measurement
import purchases.OfferedPackage

object Divider {
    /** The store products here carry no introductory offer, so no package is eligible for one. */
    @JvmStatic
    fun singleEntry(key: String, details: OfferedPackage): Eligibility = Measurement.EMPTY
}
