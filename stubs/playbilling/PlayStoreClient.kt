// Stand-in for the purchases SDK core's Play Billing wrapper: connects (again after a disconnect)
// before each request and maps Play's answers to the SDK's models and errors.
package playbilling

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResponseCode
import com.android.billingclient.api.BillingResult
import models.PurchaseState
import models.StoreTransaction
import purchases.ErrorCode
import purchases.Price
import purchases.ProductType
import purchases.PurchasesError
import purchases.StoreProduct
import store.StoreClient

/** A connection retry that has not run yet. */
fun interface PendingRetry {
    fun cancel()
}

class PlayStoreClient(context: Context?, showInAppMessages: Boolean = false) : StoreClient, BillingClientStateListener, purchases.util.ActivityLifecycleListener {
    /** As the SDK's store factory makes it (the client factory gives the context and the in-app messages setting); [backendHelper] keeps the tokens already posted. */
    constructor(clientFactory: Any?, handler: android.os.Handler, backendHelper: jc.j, tracker: m.r2_2, stateProvider: xb.StateProvider, pendingTransactions: Boolean) :
        this((clientFactory as com.google.firebase.storage.l_2).a as Context?, clientFactory.b as Boolean) {
        f = backendHelper
    }

    /** The device cache of posted tokens (f in compiled callers), when the factory gave one. */
    lateinit var f: jc.j

    private var pending: Pair<(StoreTransaction) -> Unit, (PurchasesError) -> Unit>? = null
    private var connections = 0
    val client = BillingClient(context) { result, purchases ->
        val (onSuccess, onError) = pending ?: return@BillingClient
        pending = null
        val purchase = purchases?.firstOrNull()
        if (result.responseCode == BillingResponseCode.OK && purchase != null) {
            onSuccess(StoreTransaction(purchase.orderId, purchase.products, ProductType.UNKNOWN, purchase.purchaseTime, purchase.purchaseToken, PurchaseState.PURCHASED))
        } else {
            onError(error(result))
        }
    }

    init {
        if (showInAppMessages) (context!!.applicationContext as android.app.Application).registerActivityLifecycleCallbacks(this)
    }

    /** With the setting on, an activity that starts is shown Play's transactional (category 2) in-app messages; the result is logged. */
    override fun onActivityStarted(activity: Activity) {
        val onResult = purchases.Measurement { logging.LogUtils.a.debug("[Purchases] - DEBUG", "Google Play in-app message result: " + (it as BillingResult).debugMessage) }
        app.flow.DispatchLambda(java.lang.ref.WeakReference(activity), params.Wrapper(setOf(2)), onResult, 9).invoke(connected())
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /** How often the client has connected. */
    val connectionCount get() = connections

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingResponseCode.OK) connections++
    }

    override fun onBillingServiceDisconnected() {}

    private fun connected(): BillingClient = client.also { if (!it.isReady) it.startConnection(this) }

    private fun error(result: BillingResult) = PurchasesError(
        result.debugMessage,
        if (result.responseCode == BillingResponseCode.USER_CANCELED) ErrorCode.PurchaseCancelledError else ErrorCode.StoreProblemError,
    )

    /** Play's product details of a type, through the SDK's query (CaseLambda 22 with its use case). */
    override fun queryProducts(type: ProductType, ids: Set<String>, onSuccess: (List<StoreProduct>) -> Unit, onError: (PurchasesError) -> Unit) {
        val onReceive = { byId: Any? ->
            onSuccess((byId as Map<*, *>).values.map { it as store.CatalogueProduct }.map { StoreProduct(it.id, type, it.title, it.description, Price(it.price, it.micros, it.currency), it.period) })
        }
        app.internal.helpers.CaseLambda(22, fd.c_2(onReceive, fd.m_2(type, ids), onError), ids).invoke(connected())
    }

    override fun getStorefrontCountryCode(onSuccess: (String) -> Unit, onError: (PurchasesError) -> Unit) =
        connected().getBillingConfigAsync { result, config ->
            if (result.responseCode == BillingResponseCode.OK && config != null) onSuccess(config.countryCode) else onError(error(result))
        }

    override fun queryPurchases(onSuccess: (List<StoreTransaction>) -> Unit, onError: (PurchasesError) -> Unit) =
        connected().queryPurchaseHistoryAsync(ProductType.SUBS.name) { result, purchases ->
            if (result.responseCode != BillingResponseCode.OK) return@queryPurchaseHistoryAsync onError(error(result))
            onSuccess(purchases.map { StoreTransaction(it.orderId, it.products, ProductType.SUBS, it.purchaseTime, it.purchaseToken, PurchaseState.PURCHASED) })
        }

    /** The connection step's state: a retry waiting (pendingTask), its delay and whether one is scheduled. */
    var pendingTask: PendingRetry? = null
    var retryDelayMs = 1000L
    var retryScheduled = false
    var billingClient: DiagnosticsReporter? = null
    val queryCache: BillingClient get() = client
    private val retries = java.util.concurrent.Executors.newSingleThreadScheduledExecutor()

    /** Connects again after [delayMs]. */
    fun scheduleRetry(delayMs: Long) {
        val future = retries.schedule({ retryScheduled = false; client.startConnection(this) }, delayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        pendingTask = PendingRetry { future.cancel(false) }
    }

    /** Clears the retry left from before a connection. */
    fun cleanupBillingClient() {
        pendingTask = null
        retryScheduled = false
    }

    /** The requests waiting for the connection hear of its error. */
    fun notifyError(error: PurchasesError) {
        pending?.second?.invoke(error)
        pending = null
    }

    /** The country of the user's Play account, once the billing connection has told it. */
    var countryCode: String? = null

    /** Hears of the purchases Play reports. */
    var purchasesUpdatedListener: store.PurchasesUpdatedListener? = null

    fun purchasesListener() = purchasesUpdatedListener

    /** The purchase history of a product type ("inapp", "subs"): its records, or the error. */
    @Suppress("UNCHECKED_CAST")
    fun queryHistory(type: String, appUserId: String, onReceive: Function1<*, *>, onError: Function1<*, *>) =
        connected().queryPurchaseHistoryAsync(type) { result, records ->
            if (result.responseCode == BillingResponseCode.OK) (onReceive as (Any?) -> Any?)(records) else (onError as (Any?) -> Any?)(error(result))
        }

    /** The purchases of a product type that Play still holds, as transactions. */
    @Suppress("UNCHECKED_CAST")
    fun queryPurchases(type: String, onSuccess: Function1<*, *>, onError: Function1<*, *>) =
        connected().queryPurchaseHistoryAsync(type) { result, records ->
            if (result.responseCode != BillingResponseCode.OK) return@queryPurchaseHistoryAsync (onError as (Any?) -> Any?)(error(result)).let { }
            val productType = if (type == "subs") ProductType.SUBS else ProductType.INAPP
            (onSuccess as (Any?) -> Any?)(records.map { StoreTransaction(it.orderId, it.products, productType, it.purchaseTime, it.purchaseToken, PurchaseState.PURCHASED) })
        }

    override fun purchase(activity: Activity, product: StoreProduct, onSuccess: (StoreTransaction) -> Unit, onError: (PurchasesError) -> Unit) {
        val details = store.Catalogue.products().first { it.id == product.id }
        pending = onSuccess to onError
        // The SDK's launch (CaseLambda 18) logs a failed launch; the outcome comes to the purchases listener.
        app.internal.helpers.CaseLambda(18, activity, com.android.billingclient.api.BillingFlowParams(details)).invoke(connected())
    }
}
