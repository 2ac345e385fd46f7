// Stand-in for the purchases SDK core's Amazon store wrapper (AmazonBilling): it registers itself
// with Amazon's purchasing service (ads/TaskRunner.kt kind 5) and hands each response to the request that waits for it (Amazon
// answers in the order it was asked). The storefront and product queries run through the first
// commit's Amazon callbacks (DispatchLambda 2 with UserDataHandler and AmazonCallbacks 0; OfferingsFetchCallback,
// ReceiptCallback, DispatchLambda 3), a purchase through its purchase flow (PurchasesCallback 1, PurchaseFlowLambda 0,
// PurchaseFinder 0 in what Amazon reports) and the receipts' SKUs through PurchasesCallback 0 and PurchasesLambda 1;
// a subscription's receipt data comes from the back end through the receipt batcher (ReceiptCallbackBatcher).
package amazon.billing

import android.app.Activity
import android.content.Context
import app.billing3.PurchasingCallbacks
import app.billing3.UserPurchaseListener
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import logging.LogUtils
import models.StoreTransaction
import products.MutableStateHolder
import purchases.ErrorCode
import purchases.ProductType
import purchases.PurchasesError
import purchases.StoreProduct
import store.StoreClient
import java.util.Date

/** The callbacks of one request each, answered first in, first out. */
open class AmazonRequests<T> {
    private val waiting = ArrayDeque<T>()

    fun ask(callbacks: T, request: () -> Any?) {
        synchronized(waiting) { waiting.addLast(callbacks) }
        request()
    }

    fun answer(): T? = synchronized(waiting) { waiting.removeFirstOrNull() }
}

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.call(value: Any?) = (this as (Any?) -> Any?)(value)

/** Asks Amazon for the user's data (id and marketplace). */
class UserDataRequester : AmazonRequests<Pair<Function1<*, *>, Function1<*, *>>>(), UserPurchaseListener {
    override fun bindStateFlows(first: Function1<*, *>, second: Function1<*, *>) = ask(first to second) { PurchasingService.getUserData() }

    fun a(onSuccess: Function1<*, *>, onError: Function1<*, *>) = bindStateFlows(onSuccess, onError)
    fun execute(onSuccess: Function1<*, *>, onError: Function1<*, *>) = bindStateFlows(onSuccess, onError)

    override fun onUserDataResponse(response: UserDataResponse) {
        val (onSuccess, onError) = answer() ?: return
        val userData = response.userData
        if (response.requestStatus == UserDataResponse.RequestStatus.SUCCESSFUL && userData != null) onSuccess.call(userData)
        else onError.call(PurchasesError("Failed to get user data. Status: ${response.requestStatus}", ErrorCode.StoreProblemError))
    }
}

/** Asks Amazon for the products of some SKUs; they are mapped with the marketplace's currency. */
class ProductDataRequester : AmazonRequests<Triple<String, ReceiptCallback, ReceiptCallback>>(), PurchasingCallbacks {
    override fun requestProducts(productIds: Set<String>, source: String, callback: ReceiptCallback, errorCallback: ReceiptCallback) =
        ask(Triple(source, callback, errorCallback)) { PurchasingService.getProductData(productIds) }

    @Suppress("UNCHECKED_CAST")
    fun e(productIds: Set<*>, marketplace: String?, callback: ReceiptCallback, errorCallback: ReceiptCallback) =
        requestProducts(productIds as Set<String>, marketplace.orEmpty(), callback, errorCallback)

    override fun onProductDataResponse(response: ProductDataResponse) {
        val (marketplace, callback, errorCallback) = answer() ?: return
        if (response.requestStatus != ProductDataResponse.RequestStatus.SUCCESSFUL) {
            errorCallback(PurchasesError("Error fetching Amazon products: ${response.requestStatus}", ErrorCode.StoreProblemError))
            return
        }
        if (response.unavailableSkus.isNotEmpty()) {
            LogUtils.handler.warn("[Purchases] - WARN", "Amazon could not find these SKUs: ${response.unavailableSkus.sorted()}")
        }
        UserDataHandler({ callback(it) }, { errorCallback(it) })(MutableStateHolder(marketplace, response.productData.values))
    }
}

/** Asks the back end for an Amazon receipt's data through the core's receipt batcher, over its back-end helper. */
class ReceiptDataRequests(private val batcher: app.purchases.cache.ReceiptCallbackBatcher) {
    fun a(receiptId: String, storeUserId: String, onSuccess: Function1<*, *>, onError: Function1<*, *>) =
        batcher.enqueueRequest(receiptId, storeUserId, { onSuccess.call(it) }, { onError.call(it) })
}

/**
 * Asks Amazon for a purchase: the receipt goes to [launchPurchaseFlow]'s callback with the user data, a failure to its error callback.
 * It is the first commit's purchase listener (app.billing3.ProductDataListener).
 */
class PurchaseRequester : AmazonRequests<Pair<Function2<Any?, Any?, Any?>, Function1<*, *>>>(), app.billing3.ProductDataListener {
    fun launchPurchaseFlow(handler: android.os.Handler, activity: Activity, sku: String, product: Any?, callback: Function2<Any?, Any?, Any?>, errorCallback: Function1<*, *>) =
        ask(callback to errorCallback) { PurchasingService.purchase(sku) }

    override fun launchPurchaseFlow(handler: android.os.Handler, activity: Activity, sku: String, product: app.metrics.Metric, callback: PurchaseFlowLambda, errorCallback: app.callbacks.Sample) =
        launchPurchaseFlow(handler, activity, sku, product as Any?, callback, errorCallback as Function1<*, *>)

    override fun onPurchaseResponse(response: PurchaseResponse) {
        val (callback, errorCallback) = answer() ?: return
        val receipt = response.receipt
        if (response.requestStatus == PurchaseResponse.RequestStatus.SUCCESSFUL && receipt != null) callback(receipt, response.userData)
        else errorCallback.call(PurchasesError("Amazon purchase ${response.requestStatus}", ErrorCode.StoreProblemError))
    }
}

fun interface ConnectionListener {
    fun onConnected()
}

class AmazonBilling(context: Context) : StoreClient, PurchasingListener {
    /** As the SDK's store factory makes it: the cache, handler and trackers it is given are not needed here. */
    constructor(context: Context, backendHelper: jc.DeviceCache, finishTransactions: Boolean, handler: android.os.Handler, cache: Any?, stateProvider: xb.StateProvider, tracker: m.DiagnosticsTracker) : this(context)

    @JvmField val n = UserDataRequester()
    @JvmField val k = ProductDataRequester()
    private val receipts = AmazonRequests<Pair<(List<StoreTransaction>) -> Unit, (PurchasesError) -> Unit>>()

    /** The back end's data of a subscription receipt (its term SKU), asked for once per receipt and user. */
    @JvmField val e = ReceiptDataRequests(
        app.purchases.cache.ReceiptCallbackBatcher(app.internal.helpers.ConfigurableHelper(purchases.Purchases.client, null, null, null, 0))
            .apply { pendingRequests = LinkedHashMap<List<String>, MutableList<Pair<(Any?) -> Unit, (Any?) -> Unit>>>() },
    )

    /** The purchases waiting for Amazon and, for a subscription, the back end's data of its receipt; both answer in the order asked. */
    private val pendingPurchases = AmazonRequests<Triple<String, (StoreTransaction) -> Unit, (PurchasesError) -> Unit>>()

    /** Hears of the purchases Amazon reports: each is told to Amazon as fulfilled (CaseLambda 3, with no error); the waiting purchase finds its SKU's among them (PurchaseFinder 0). */
    var purchasesUpdatedListener: store.PurchasesUpdatedListener? = store.PurchasesUpdatedListener { bought ->
        bought.forEach { app.internal.helpers.CaseLambda(3, null, it).invoke(null) }
        pendingPurchases.answer()?.let { (sku, onSuccess, onError) -> PurchaseFinder(onSuccess, sku, onError, 0)(bought) }
    }

    fun l() = purchasesUpdatedListener

    /** Purchases are launched on the main thread. */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The purchase handler: it asks Amazon for a purchase and hands the receipt or the error on. */
    val productDataListener = PurchaseRequester()

    /** The purchases waiting for Amazon, which a failure to connect fails. */
    fun purchaseBroker() = this

    fun failPendingPurchases(error: PurchasesError) = onPurchaseError(error)

    /** A purchase that failed: the waiting purchase hears of it. */
    fun onPurchaseError(error: PurchasesError) {
        pendingPurchases.answer()?.third?.invoke(error)
    }

    /** The user-data requests, under the name the store-country query uses. */
    val purchaseListener get() = n

    /** What the listener registration reads: the context, whether it is registered, who hears of the connection. */
    val context: Context = context
    val serviceProvider = billing.DefaultServiceProvider
    var listenerRegistered = false
    var connectionListener: ConnectionListener? = null
    private val waiting = ArrayList<() -> Unit>()

    fun shouldStart() = !listenerRegistered

    /** Runs the requests that waited for the listener's registration. */
    fun flushPendingRequests() {
        val requests = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
        requests.forEach { it() }
    }

    /** Registers with Amazon's purchasing service through the first commit's registration (ads/TaskRunner.kt kind 5). */
    init {
        ads.TaskRunner(this, 5).run()
    }

    override fun onUserDataResponse(response: UserDataResponse) = n.onUserDataResponse(response)
    override fun onProductDataResponse(response: ProductDataResponse) = k.onProductDataResponse(response)

    override fun onPurchaseResponse(response: PurchaseResponse) = productDataListener.onPurchaseResponse(response)

    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
        val (onSuccess, onError) = receipts.answer() ?: return
        val userData = response.userData
        if (response.requestStatus != PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL || userData == null) {
            return onError(PurchasesError("Error fetching Amazon receipts: ${response.requestStatus}", ErrorCode.StoreProblemError))
        }
        val receipts = response.receipts
        if (receipts.isEmpty()) return onSuccess(emptyList())
        // Each receipt's SKU: a subscription's term SKU comes from the back end's data of its receipt. The first commit's
        // PurchasesCallback 0 collects the errors; once every receipt has answered, PurchasesLambda 1 makes the transactions.
        val skus = LinkedHashMap<String, String>()
        val errors = LinkedHashMap<String, PurchasesError>()
        val subscriptions = receipts.filter { it.productType == com.amazon.device.iap.model.ProductType.SUBSCRIPTION }
        receipts.filter { it !in subscriptions }.forEach { skus[it.receiptId] = it.sku }
        val pending = kotlin.jvm.internal.Ref.IntRef().apply { element = subscriptions.size }
        val done = purchases.callbacks.PurchasesLambda(this, onError, receipts, userData, { byToken: Any? -> onSuccess((byToken as Map<*, *>).values.map { it as StoreTransaction }) })
        if (subscriptions.isEmpty()) done(skus, errors)
        subscriptions.forEach { receipt ->
            e.a(receipt.receiptId, userData.userId, { data: Any? ->
                skus[receipt.receiptId] = (data as org.json.JSONObject).optString("termSku", receipt.sku)
                if (--pending.element == 0) done(skus, errors)
            }, PurchasesCallback(errors, receipt, pending, done, skus))
        }
    }

    /** Amazon has no product types to ask by: the products of the other type are left out. A failure ends the query's record (DispatchLambda 3). */
    override fun queryProducts(type: ProductType, ids: Set<String>, onSuccess: (List<StoreProduct>) -> Unit, onError: (PurchasesError) -> Unit) {
        val failed = app.flow.DispatchLambda(this, Date(), onError)
        OfferingsFetchCallback(this, { error: Any? -> failed.invoke(error) }, ids, { list: List<StoreProduct> -> onSuccess(list.filter { it.type == type }) })(null)
    }

    /** The marketplace of Amazon's user data, once connected (registered at construction, so no connection error). */
    override fun getStorefrontCountryCode(onSuccess: (String) -> Unit, onError: (PurchasesError) -> Unit) {
        app.flow.DispatchLambda(this, onError, onSuccess).invoke(null)
    }

    override fun queryPurchases(onSuccess: (List<StoreTransaction>) -> Unit, onError: (PurchasesError) -> Unit) =
        receipts.ask(onSuccess to onError) { PurchasingService.getPurchaseUpdates(true) }

    /**
     * Launches the purchase through the first commit's flow (PurchasesCallback 1): Amazon's receipt goes to PurchaseFlowLambda 0,
     * a failure to onPurchaseError. A product bought outside an offering is attributed to none (an empty offering id).
     */
    override fun purchase(activity: Activity, product: StoreProduct, onSuccess: (StoreTransaction) -> Unit, onError: (PurchasesError) -> Unit) =
        pendingPurchases.ask(Triple(product.id, onSuccess, onError)) { PurchasesCallback(this, activity, product.id, product, xb.s1_2(""), 1).invoke(null) }

    companion object {
        /** Records how a product query went: its SKUs, whether it succeeded and how long it took. */
        @JvmStatic
        fun u(billing: AmazonBilling, successful: Boolean, started: Date, productIds: Set<*>?) = LogUtils.handler.debug(
            "[Purchases] - DEBUG",
            "Amazon product query for ${productIds.orEmpty()} ${if (successful) "succeeded" else "failed"} in ${Date().time - started.time} ms",
        )

        @JvmStatic
        fun finishFetch(billing: AmazonBilling, successful: Boolean, started: Date, productIds: Set<*>?) = u(billing, successful, started, productIds)
    }
}
