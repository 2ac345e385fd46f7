/*
 * Searches a list of purchases for one that matches a SKU. The first match goes to the found
 * handler. If nothing matches, a PurchaseInvalidError naming the SKU goes to the error handler.
 */
package amazon.billing

import handlers.PurchaseHandler
import models.Measurable
import purchases.ErrorCode
import purchases.PurchaseErrorHandler
import purchases.PurchasesError

internal class PurchaseFinder(
    private val onFound: PurchaseHandler,
    private val sku: String,
    private val onError: PurchaseErrorHandler,
    private val kind: Int,
    ) : (Any?) -> Unit {
    /**
     * Both branches cast the argument to a list of Measurable and stop at the first hit in list
     * order, so when there are duplicates only the earliest is reported.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> run {
                // Matches on the first SKU of each purchase only.
                val foundPurchase = (p1 as List<*>).find { sku == (it as Measurable).skus[0] } as Measurable?

                if (foundPurchase != null) {
                    onFound(foundPurchase)
                } else {
                    onError(
                        PurchasesError(
                            code = ErrorCode.PurchaseInvalidError,
                            underlyingErrorMessage = String.format("Couldn't find existing purchase for SKU: %s", sku)
                        )
                    )
                }
            }
            else -> run {
                // Any SKU position counts here: a purchase with SKUs "a" and "b" matches sku "b"
                // in this branch but not in kind 0.
                val foundReceipt = (p1 as List<*>).find {
                    sku in (it as Measurable).skus
                } as Measurable?

                if (foundReceipt != null) {
                    onFound(foundReceipt)
                } else {
                    onError(
                        PurchasesError(
                            code = ErrorCode.PurchaseInvalidError,
                            underlyingErrorMessage = String.format("Couldn't find existing purchase for SKU: %s", sku)
                        )
                    )
                }
            }
        }
    }
}
