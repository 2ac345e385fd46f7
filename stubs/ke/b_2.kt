// Stand-in for the purchases SDK core's store mappers under the obfuscated holder name compiled
// callers use: a store's receipt or purchase to the SDK's store transaction.
package ke

import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import models.PurchaseState
import models.StoreTransaction
import purchases.ProductType

object b_2 {
    /** An Amazon receipt for [sku]. */
    @JvmStatic
    fun i0(receipt: Receipt, sku: String, presentedOfferingContext: xb.s1_2?, state: PurchaseState, userData: UserData): StoreTransaction {
        val type = if (receipt.productType == com.amazon.device.iap.model.ProductType.SUBSCRIPTION) ProductType.SUBS else ProductType.INAPP
        return StoreTransaction(null, listOf(sku), type, receipt.purchaseDate.time, receipt.receiptId, state)
    }

    /** A Play purchase of the given product type. */
    @JvmStatic
    fun j0(purchase: com.android.billingclient.api.Purchase, type: ProductType, presentedOfferingContext: xb.s1_2?, subscriptionOptionId: String?, replacementMode: Any?, isPersonalized: Boolean?): StoreTransaction =
        StoreTransaction(purchase.orderId, purchase.products, type, purchase.purchaseTime, purchase.purchaseToken, PurchaseState.PURCHASED)
}
