// Stand-in for the paywall library's offer a purchase button resolved for its package: the
// package's product and the option of it that is bought.
package offers

import purchases.StoreProduct

data class ResolvedOffer(val product: StoreProduct, val optionId: String?)
