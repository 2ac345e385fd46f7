// Stand-in for the purchases SDK core's store abstraction: what the SDK asks of a store.
package store

import android.app.Activity
import models.StoreTransaction
import purchases.ProductType
import purchases.PurchasesError
import purchases.StoreProduct

/** Hears of the purchases a store reports (p is its name in compiled callers). */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(purchases: List<StoreTransaction>)

    fun p(purchases: List<*>) = @Suppress("UNCHECKED_CAST") onPurchasesUpdated(purchases as List<StoreTransaction>)
}

interface StoreClient {
    fun queryProducts(type: ProductType, ids: Set<String>, onSuccess: (List<StoreProduct>) -> Unit, onError: (PurchasesError) -> Unit)

    fun getStorefrontCountryCode(onSuccess: (String) -> Unit, onError: (PurchasesError) -> Unit)

    /** The purchases the store still knows of (history, receipts). */
    fun queryPurchases(onSuccess: (List<StoreTransaction>) -> Unit, onError: (PurchasesError) -> Unit)

    fun purchase(activity: Activity, product: StoreProduct, onSuccess: (StoreTransaction) -> Unit, onError: (PurchasesError) -> Unit)
}

/** A store's purchase under the name the Customer Center callbacks give it. */
typealias PurchaseRecord = StoreTransaction

/** One phase of a subscription's price (trial, intro, full), and how it renews. */
class PricingPhase(val recurrenceMode: RecurrenceMode)

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING }
