/*
 * Works as a zero-argument function whose result depends on mode, reading the context's state and
 * providers on every call. Mode 0 returns a Boolean saying whether the state's selection matches
 * the active offer. Any other mode returns the state's eligibility override, or the provider's
 * eligibility when there is none.
 */
package app.checkout

import context.CheckoutContext
import kotlin.jvm.internal.Lambda
import product.Product2

class OfferSelector(
    val context: CheckoutContext,
    val mode: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Whether the offer selected in the state matches the active offer
                val state = context.state
                val activeOffer = context.selectedOfferProvider()
                val selectedIndex = context.intProvider().toInt()
                val offerKey = state.offerKey()
                val selectedOfferKey: String?
                if (offerKey == null) {
                    selectedOfferKey = null
                } else {
                    // When the state's item is a Product2 with a product id, the key gains that id
                    // as a suffix: offer id "A" with item 7 gives "A:7", which must then equal the
                    // active offer's key exactly.
                    val itemId = (state.item() as? Product2)?.product?.getId()
                    selectedOfferKey =
                        if (itemId != null) "${offerKey.id}:$itemId"
                        else offerKey.id
                }
                val currentOfferKey = state.offerKey()
                val selectedTierId = state.selectedTierId()
                // Checks run in order, so the tier comparison against the provider's index is
                // reached only when neither offer-key check applies; a null tier id gives false.
                return when {
                    selectedOfferKey != null -> selectedOfferKey == activeOffer?.key
                    currentOfferKey != null -> currentOfferKey.id == activeOffer?.offerKey?.id
                    else -> selectedTierId != null && selectedTierId == selectedIndex
                }
            }
            else -> {
                // The state's own eligibility takes precedence over the selected offer's
                val state = context.state
                val selectedOfferEligibility = context.eligibilityProvider()
                return state.eligibilityOverride() ?: selectedOfferEligibility
            }
        }
    }
}
