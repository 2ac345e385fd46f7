// Stand-in for the purchases SDK core's completion of a purchase attempt: the error, whether it went
// through, and the transactions it made.
package checkout

fun interface PurchaseCallback {
    fun onComplete(error: purchases.PurchasesError?, success: Boolean, transactions: List<models.StoreTransaction>)
}

/** The paywall library's checkout of an offering's store item; when it can't, its fallback. */
interface CheckoutFlow {
    fun tryCheckout(item: Any, target: Any, request: purchasing.PurchaseRequest, entry: offerings.OfferingEntry?): Boolean

    fun fallback(request: purchasing.PurchaseRequest, context: android.content.Context, entry: offerings.OfferingEntry?)
}
