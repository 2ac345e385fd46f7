// Stand-in for the paywall library's intro offer eligibility of the selected package.
package offers

import app.paywall5.Eligibility

class Measurement private constructor(val eligible: Boolean) : Eligibility() {
    override fun toString() = if (eligible) "ELIGIBLE" else "INELIGIBLE"

    companion object {
        @JvmField
        val EMPTY = Measurement(false)

        @JvmField
        val ELIGIBLE = Measurement(true)
    }
}
