// Stand-in for the purchases SDK core's offering helpers under the obfuscated holder name compiled callers use.
package of

object a_2 {
    /** The offering as presented for a placement: its packages record the placement's offering. */
    @JvmStatic
    fun M(offering: purchases.Offering, placementId: String, targeting: Any?): purchases.Offering = offering
}
