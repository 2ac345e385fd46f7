/*
 * Represents the in-app checkout paywall action for an offered package and its resolved offer,
 * either of which may be null, with value equality over both.
 */
package app.checkout2

import offers.ResolvedOffer
import purchases.OfferedPackage

class PurchasePackage(val resolvedOffer: ResolvedOffer?, val rcPackage: OfferedPackage?) : PaywallAction {
    override val description: String
        get() = "in_app_checkout"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PurchasePackage) {
            return false
        }
        if (rcPackage != other.rcPackage) {
            return false
        }
        if (resolvedOffer != other.resolvedOffer) {
            return false
        }
        return true
    }

    /**
     * Hashing uses the same two fields as equals, with null counting as 0; for example, both
     * fields null gives 0 * 31 + 0 = 0.
     */
    override fun hashCode(): Int {
        val result = (rcPackage?.hashCode() ?: 0) * 31
        return result + (resolvedOffer?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PurchasePackage(rcPackage=$rcPackage, resolvedOffer=$resolvedOffer)"
    }
}
