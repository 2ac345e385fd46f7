// Stand-in for the paywall library's listener of what a presented paywall does.
package zd

import ld.StoreTransaction
import purchases.CustomerInfo
import purchases.OfferedPackage
import purchases.PurchasesError

interface PurchaseListener {
    fun onActionUrl(url: String)
    fun onPurchaseStarted(rcPackage: OfferedPackage)
    fun onPurchased(storeTransaction: StoreTransaction, customerInfo: CustomerInfo)
    fun onPurchaseFailed(error: PurchasesError)
    fun onRestoreFailed(error: PurchasesError)
    fun onRestored(customerInfo: CustomerInfo)
    fun onPurchaseCancelled()
    fun onRestoreStarted()
    fun onClose()
    fun onPromoOffer(onAccept: ef.Resolver)
}
