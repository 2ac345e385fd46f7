// Stand-in for the purchases SDK core's Play Billing wrapper: connects (again after a disconnect)
// before each request, which waits meanwhile; the setup result goes through the first commit's
// connection step (BackgroundTaskRunnable 17: connected, retried with backoff, or failed). It maps
// Play's answers to the SDK's models and errors.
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
    constructor(clientFactory: Any?, handler: android.os.Handler, backendHelper: jc.DeviceCache, tracker: m.DiagnosticsTracker, stateProvider: xb.StateProvider, pendingTransactions: Boolean) :
        this((clientFactory as com.google.firebase.storage.l_2).a as Context?, clientFactory.b as Boolean) {
        f = backendHelper
    }

    /** The device cache of posted tokens (f in compiled callers), when the factory gave one. */
    lateinit var f: jc.DeviceCache

    private var pending: Pair<(StoreTransaction) -> Unit, (PurchasesError) -> Unit>? = null
    private var connections = 0
    val client = BillingClient(context) { result, purchases ->
        if (result.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty()) return@BillingClient updated(purchases)
        val (_, onError) = pending ?: return@BillingClient
        pending = null
        onError(error(result))
    }

    /** Each purchase Play reports is typed (DispatchLambda 6, after Play's subscriptions); once all are, the purchases listener hears of them (7). */
    private fun updated(purchases: List<com.android.billingclient.api.Purchase>) {
        val collect = app.flow.DispatchLambda(ArrayList<StoreTransaction>(), purchases, this, 7)
        for (purchase in purchases) {
            val token = purchase.purchaseToken
            val typed = steps.CacheKeyHolder(token) { type: Any? ->
                collect(StoreTransaction(purchase.orderId, purchase.products, type as ProductType, purchase.purchaseTime, token, PurchaseState.PURCHASED))
            }
            queryPurchases("subs", { subs: Any? ->
                app.flow.DispatchLambda(typed, this, token, 6).invoke((subs as List<*>).any { (it as StoreTransaction).purchaseToken == token })
            }, { _: Any? -> typed(ProductType.UNKNOWN) })
        }
    }

    init {
        if (showInAppMessages) (context!!.applicationContext as android.app.Application).registerActivityLifecycleCallbacks(this)
    }

    /** With the setting on, an activity that starts is shown Play's transactional (category 2) in-app messages; the result is logged. */
    override fun onActivityStarted(activity: Activity) {
        val onResult = purchases.Measurement { logging.LogUtils.a.debug("[Purchases] - DEBUG", "Google Play in-app message result: " + (it as BillingResult).debugMessage) }
        connected({}) { app.flow.DispatchLambda(java.lang.ref.WeakReference(activity), params.Wrapper(setOf(2)), onResult, 9).invoke(it) }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /** How often the client has connected. */
    val connectionCount get() = connections

    override fun onBillingSetupFinished(result: BillingResult) = app.billing.BackgroundTaskRunnable(17, result, this).run()

    override fun onBillingServiceDisconnected() {}

    /** The requests waiting for the connection: they run once it is made, or hear of its error. */
    private val waiting = ArrayList<Pair<(BillingClient) -> Unit, (PurchasesError) -> Unit>>()

    private fun connected(onError: (PurchasesError) -> Unit, request: (BillingClient) -> Unit) {
        if (client.isReady) return request(client)
        synchronized(waiting) { waiting.add(request to onError) }
        client.startConnection(this)
    }

    private fun waitingRequests() = synchronized(waiting) { waiting.toList().also { waiting.clear() } }

    private fun error(result: BillingResult) = PurchasesError(
        result.debugMessage,
        if (result.responseCode == BillingResponseCode.USER_CANCELED) ErrorCode.PurchaseCancelledError else ErrorCode.StoreProblemError,
    )

    /** Play's product details of a type, through the SDK's query (CaseLambda 22 with its use case). */
    override fun queryProducts(type: ProductType, ids: Set<String>, onSuccess: (List<StoreProduct>) -> Unit, onError: (PurchasesError) -> Unit) {
        val onReceive = { byId: Any? ->
            onSuccess((byId as Map<*, *>).values.map { it as store.CatalogueProduct }.map { StoreProduct(it.id, type, it.title, it.description, Price(it.price, it.micros, it.currency), it.period) })
        }
        connected(onError) { app.internal.helpers.CaseLambda(22, fd.c_2(onReceive, fd.m_2(type, ids), onError), ids).invoke(it) }
    }

    override fun getStorefrontCountryCode(onSuccess: (String) -> Unit, onError: (PurchasesError) -> Unit) = connected(onError) {
        it.getBillingConfigAsync { result, config ->
            if (result.responseCode == BillingResponseCode.OK && config != null) onSuccess(config.countryCode) else onError(error(result))
        }
    }

    /** Play's subscriptions, then (DispatchLambda 8) its in-app purchases, together. */
    override fun queryPurchases(onSuccess: (List<StoreTransaction>) -> Unit, onError: (PurchasesError) -> Unit) =
        app.flow.DispatchLambda(this, onError, onSuccess).let { inApp -> queryPurchases("subs", { subs: Any? -> inApp.invoke(subs) }, onError) }

    /** The connection step's state: a retry waiting (pendingTask), its delay and whether one is scheduled. */
    var pendingTask: PendingRetry? = null
    var retryDelayMs = 1000L
    var retryScheduled = false
    var billingClient: DiagnosticsReporter? = null
    val queryCache: BillingClient get() = client
    private val retries = java.util.concurrent.Executors.newSingleThreadScheduledExecutor()

    private val main = android.os.Handler(android.os.Looper.getMainLooper())

    /** Connects again on the main thread after [delayMs]. */
    fun scheduleRetry(delayMs: Long) {
        val future = retries.schedule({ main.post { retryScheduled = false; client.startConnection(this) } }, delayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        pendingTask = PendingRetry { future.cancel(false) }
    }

    /** Connected: the retry left from before is cleared and the requests that waited run. */
    fun cleanupBillingClient() {
        pendingTask = null
        retryScheduled = false
        connections++
        waitingRequests().forEach { it.first(client) }
    }

    /** The requests waiting for the connection hear of its error. */
    fun notifyError(error: PurchasesError) = waitingRequests().forEach { it.second(error) }

    /** The country of the user's Play account, once the billing connection has told it. */
    var countryCode: String? = null

    /** Hears of the purchases Play reports: the first answers the waiting purchase. */
    var purchasesUpdatedListener: store.PurchasesUpdatedListener? = store.PurchasesUpdatedListener { bought ->
        pending?.let { pending = null; it.first(bought.first()) }
    }

    fun purchasesListener() = purchasesUpdatedListener

    private fun productType(type: String) = if (type == "subs") ProductType.SUBS else ProductType.INAPP

    /** Whether Play's purchase history of a product type ("inapp", "subs") holds [purchaseToken]: that type if so, else UNKNOWN; or the error. */
    @Suppress("UNCHECKED_CAST")
    fun queryHistory(type: String, purchaseToken: String, onReceive: Function1<*, *>, onError: Function1<*, *>) = connected(onError as (PurchasesError) -> Unit) {
        it.queryPurchaseHistoryAsync(type) { result, records ->
            if (result.responseCode != BillingResponseCode.OK) return@queryPurchaseHistoryAsync onError(error(result))
            (onReceive as (Any?) -> Any?)(if (records.any { it.purchaseToken == purchaseToken }) productType(type) else ProductType.UNKNOWN)
        }
    }

    /** The purchases of a product type that Play still holds, as transactions. */
    @Suppress("UNCHECKED_CAST")
    fun queryPurchases(type: String, onSuccess: Function1<*, *>, onError: Function1<*, *>) = connected(onError as (PurchasesError) -> Unit) {
        it.queryPurchaseHistoryAsync(type) { result, records ->
            if (result.responseCode != BillingResponseCode.OK) return@queryPurchaseHistoryAsync onError(error(result))
            (onSuccess as (Any?) -> Any?)(records.map { StoreTransaction(it.orderId, it.products, productType(type), it.purchaseTime, it.purchaseToken, PurchaseState.PURCHASED) })
        }
    }

    override fun purchase(activity: Activity, product: StoreProduct, onSuccess: (StoreTransaction) -> Unit, onError: (PurchasesError) -> Unit) {
        val details = store.Catalogue.products().first { it.id == product.id }
        connected(onError) {
            pending = onSuccess to onError
            // The SDK's launch (CaseLambda 18) logs a failed launch; the outcome comes to the purchases listener.
            app.internal.helpers.CaseLambda(18, activity, com.android.billingclient.api.BillingFlowParams(details)).invoke(it)
        }
    }
}
