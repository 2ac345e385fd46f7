// Stand-in for Play Billing's client: it answers from the store catalogue (store.Catalogue), whose
// `play_setup` says how its setup answers each connection before it connects. A purchase always ends
// unpaid (the user cancelled); history lists what was paid, so nothing. Only a test may set
// [purchaseOutcome] to pay.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import store.Catalogue
import store.CatalogueProduct

class BillingResult(val responseCode: Int, val debugMessage: String) {
    /** The response code, under the names compiled callers read. */
    val a: Int get() = responseCode
    val code: Int get() = responseCode
}

/** The country of the user's Play account (a is its name in compiled callers). */
class BillingConfig(val countryCode: String) {
    val a: String get() = countryCode
}

/** What a purchase screen is opened for: one product of the catalogue. */
class BillingFlowParams(val product: CatalogueProduct)

object BillingResponseCode {
    const val SERVICE_DISCONNECTED = -1
    const val OK = 0
    const val USER_CANCELED = 1
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

class Purchase(val products: List<String>, val purchaseToken: String, val purchaseTime: Long, val orderId: String?)

class BillingClient(val context: Context?, private val listener: PurchasesUpdatedListener) {
    private var stateListener: BillingClientStateListener? = null
    var isReady = false
        private set
    private var attempts = 0
    private val paid = ArrayList<Pair<String, Purchase>>()

    fun startConnection(listener: BillingClientStateListener) {
        stateListener = listener
        val answer = Catalogue.playSetup(attempts++)
        val result = if (answer == null) BillingResult(BillingResponseCode.OK, "") else BillingResult(answer.getInt("responseCode"), answer.optString("debugMessage"))
        isReady = result.responseCode == BillingResponseCode.OK
        listener.onBillingSetupFinished(result)
    }

    /** Whether Play supports a feature ("fff": product details): all are, here. */
    fun find(feature: String) = BillingResult(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED, "")

    /** Ends the connection (c in compiled callers). */
    fun c() = endConnection()

    /** Ends the connection; the state listener hears of the disconnect. */
    fun endConnection() {
        isReady = false
        stateListener?.onBillingServiceDisconnected()
    }

    private fun connected(): BillingResult? =
        if (isReady) null else BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service disconnected.")

    fun queryProductDetailsAsync(type: String, ids: List<String>, callback: (BillingResult, List<CatalogueProduct>) -> Unit) {
        connected()?.let { return callback(it, emptyList()) }
        callback(BillingResult(BillingResponseCode.OK, ""), Catalogue.products().filter { it.type.equals(type, ignoreCase = true) && it.id in ids })
    }

    fun queryPurchaseHistoryAsync(type: String, callback: (BillingResult, List<Purchase>) -> Unit) {
        connected()?.let { return callback(it, emptyList()) }
        callback(BillingResult(BillingResponseCode.OK, ""), paid.filter { it.first.equals(type, ignoreCase = true) }.map { it.second })
    }

    fun getBillingConfigAsync(callback: (BillingResult, BillingConfig?) -> Unit) {
        connected()?.let { return callback(it, null) }
        callback(BillingResult(BillingResponseCode.OK, ""), BillingConfig(Catalogue.country()))
    }

    /** Opens the purchase screen (launchBillingFlow, as compiled callers name it). */
    fun e(activity: Activity, params: BillingFlowParams) = launchBillingFlow(activity, params.product)

    /** In-app messages (such as a failed renewal) the user has: none here, so the listener hears nothing was shown. */
    fun showInAppMessages(activity: Activity, params: Any?, listener: (Any?) -> Any?): BillingResult {
        connected()?.let { return it }
        listener(BillingResult(BillingResponseCode.OK, "No in-app messages."))
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun launchBillingFlow(activity: Activity, product: CatalogueProduct): BillingResult {
        connected()?.let { return it }
        val purchase = purchaseOutcome(product)
        if (purchase == null) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User cancelled."), null)
        } else {
            paid.add(product.type to purchase)
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase))
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    companion object {
        /** What the user does on the purchase screen: null cancels. Only a test sets another. */
        @JvmStatic
        var purchaseOutcome: (CatalogueProduct) -> Purchase? = { null }
    }
}
