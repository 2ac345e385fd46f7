// Stand-in for the purchases SDK core's callback of a purchase in progress: the transaction with the
// customer info after it, or the error.
package purchasecallbacks

interface PurchaseCallback {
    fun onCompleted(transaction: models.StoreTransaction, customerInfo: purchases.CustomerInfo)
    fun onError(error: purchases.PurchasesError, userCancelled: Boolean)
}
