/*
 * Implements PurchaseListener by relaying each callback to the listener that parent holds when the
 * event arrives, so that listener can be set or replaced after this object is built. If
 * parent.listener is null, every event is dropped except the promo offer.
 */
package app.purchases.callbacks

import ef.Resolver
import ld.StoreTransaction
import xb.CustomerInfo
import xb.OfferKey
import xb.PurchasesError
import zd.PurchaseListener

/**
 * parent is read again on every call instead of being copied once, so a change to its listener
 * field applies from the next event on.
 */
class ForwardingListener(@JvmField val parent: Value) : PurchaseListener {
    override fun onActionUrl(url: String) { parent.listener?.onActionUrl(url) }
    override fun onPurchaseStarted(rcPackage: OfferKey) { parent.listener?.onPurchaseStarted(rcPackage) }
    override fun onPurchased(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) { parent.listener?.onPurchased(storeTransaction, customerInfo) }
    override fun onPurchaseFailed(error: PurchasesError) { parent.listener?.onPurchaseFailed(error) }
    override fun onRestoreFailed(error: PurchasesError) { parent.listener?.onRestoreFailed(error) }
    override fun onRestored(customerInfo: CustomerInfo) { parent.listener?.onRestored(customerInfo) }
    override fun onPurchaseCancelled() { parent.listener?.onPurchaseCancelled() }
    override fun onRestoreStarted() { parent.listener?.onRestoreStarted() }
    override fun onClose() { parent.listener?.onClose() }
    override fun onPromoOffer(onAccept: Resolver) {
        // Without a listener the offer is accepted right away.
        parent.listener?.onPromoOffer(onAccept) ?: onAccept.complete(true)
    }
}
