// Stand-in for the purchases SDK core's completion of a purchase attempt: the error, whether it went
// through, and the transactions it made.
package checkout

fun interface PurchaseCallback {
    fun onComplete(error: purchases.PurchasesError?, success: Boolean, transactions: List<models.StoreTransaction>)
}
