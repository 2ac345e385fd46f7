// Stand-in for the paywall library's offer selection of a tier: the state of what is selected and
// the providers an offer's "is selected" and eligibility read.
package context

data class OfferKey(val id: String)

/** An offer a control stands for: its key ("offer id:item id" or the offer id) and its offer. */
data class ActiveOffer(val key: String, val offerKey: OfferKey?)

interface SelectionState {
    fun offerKey(): OfferKey?
    fun item(): Any?
    fun selectedTierId(): Int?
    fun eligibilityOverride(): Any?
}

class CheckoutContext(
    val state: SelectionState,
    val selectedOfferProvider: () -> ActiveOffer?,
    val intProvider: () -> Number,
    val eligibilityProvider: () -> Any,
)
