// Stand-in for the purchases SDK core's outcome of a purchase: the store's transaction and the customer info after it.
package purchases.util

class PurchasesResult(val storeTransaction: models.StoreTransaction, val customerInfo: purchases.CustomerInfo)

/** A customer info as it was when a listener was told of it. */
class CustomerInfoSnapshot(val customerInfo: purchases.CustomerInfo)
