// Helpers under an obfuscated holder name that R8 gave two libraries: the cloud_firestore plug-in's error report to Dart, and the purchases SDK core's store mappers (a store's receipt or purchase to the SDK's store transaction).
// R8 put two of the paywall library's Customer Center composables (a, f) here too.
package ke

import helpers.ErrorReporting
import messages.ReplyCallback
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import models.PurchaseState
import models.StoreTransaction
import purchases.ProductType
import nf.ErrorList
import nf.Outcome

object b_2 {
    /** A failed call with a value to answer. */
    @JvmStatic
    fun c0(result: ReplyCallback, exception: Exception) = ErrorReporting.reportFailure(result, exception)

    /** A failed call with no value to answer. */
    @JvmStatic
    fun d0(result: ReplyCallback, exception: Exception) = ErrorReporting.reportFailure(result, exception)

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

    /** setOf(value). */
    @JvmStatic
    fun <T> g0(value: T): Set<T> = setOf(value)

    /** The paywall library's Customer Center contact composable: no caller settles what it shows. */
    @JvmStatic
    fun a(state: app.ui.compose.o_2, action: ff.ContactAction, enabled: Boolean, screen: yc.CustomerCenterScreenState, composer: androidx.compose.runtime.Composer, changed: Int) = Unit

    /** The paywall library's Customer Center action composable: no caller settles what it shows. */
    @JvmStatic
    fun f(enabled: Boolean, onClick: () -> Unit, screen: yc.CustomerCenterScreenState, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = Unit

    /** The paywall library's optional result: a missing one is a success with nothing. */
    @JvmStatic
    fun Z(result: Outcome<Any?, Any?>?): Outcome<Any?, Any?> = result ?: nf.Success(null)

    /** The paywall library's result of a value that may be missing: the value, or [error] when it is. */
    @JvmStatic
    fun J(value: ErrorList<Any?>?, error: ErrorList<Any?>): Outcome<Any?, Any?> = if (value != null) nf.Success(value) else nf.Failure(error)
}
