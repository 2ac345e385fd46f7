// Stand-in for the purchases SDK core's entry point: configure, identity, offerings, products,
// customer info, storefront, purchase and restore, through the back-end stand-in (offerings through
// the core's HTTP client) and the store the configuration names.
package purchases

import android.app.Activity
import android.content.Context
import backend.Backend
import config.RepositorySync
import models.StoreTransaction
import store.StoreClient
import java.util.Date
import java.util.UUID

class TestStoreOptions(val releaseCheckDisabled: Boolean = false, val releaseCheckOverridden: Boolean = false)

class PurchasesConfig(val context: Context, val apiKey: String, val appUserId: String?, val store: StoreType, val showInAppMessagesAutomatically: Boolean = false) {
    val testStoreOptions = TestStoreOptions()
}

object Purchases : xb.a2_2 {
    /** The customer info fetch that an awaited call (ui.paywall.awaitFetch) runs: its listener gets the customer info or the error. */
    override val a = xb.CustomerInfoRetriever { _, _, listener -> getCustomerInfo({ listener.onError(it) }) { listener.onSuccess(it) } }

    internal var store: StoreClient? = null
        private set
    var appUserId: String = ""
        private set

    /** The HTTP client to the back end, from configure on. */
    internal var client: backend.HttpClient? = null
        private set

    /** The offerings requests in flight by path: callers asking at once share one request, answered by ComposeLambda 0. */
    private val offeringsRequests = app.purchases.cache.ReceiptCallbackBatcher().apply { pendingRequests = LinkedHashMap<Any?, MutableList<Any?>>() }

    /** Paywall asset warming, with the warmer that ServiceLoader finds (looked up once), from configure on. */
    private var assetWarming: md.PaywallAssetWarming? = null

    /** Checks the API key against the store first (an empty key, or no INTERNET permission, throws IllegalArgumentException). */
    fun configure(config: PurchasesConfig) {
        app.platform.bridge.MessageRouter(app.AppContextHolder(config.context), 0).validateApiKey(config)
        client = backend.HttpClient(config.context)
        val application = config.context.applicationContext as android.app.Application
        // The store configured before stops following the activities (a Play client showing in-app messages does).
        (store as? android.app.Application.ActivityLifecycleCallbacks)?.let(application::unregisterActivityLifecycleCallbacks)
        store = when (config.store) {
            StoreType.AMAZON -> amazon.billing.AmazonBilling(config.context)
            else -> playbilling.PlayStoreClient(config.context, config.showInAppMessagesAutomatically)
        }
        appUserId = config.appUserId ?: "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
        Backend.subscriber(appUserId)
        assetWarming = md.PaywallAssetWarming(application, md.PaywallAssetWarmerLoader().warmer).also { ads.TaskRunner(it, 23).run() }
        // The remote UI config: the config sync (SuspendBlock 9) refreshes and loads its ui_config section.
        val remoteConfig = remoteconfig.PurchasesConfig(remoteConfigEnabled = true)
        val repository = app.uiconfig.UiConfigRepository(remoteConfig)
        kotlinx.coroutines.runBlocking { app.paywall2.SuspendBlock(RepositorySync(repository, remoteConfig), 9).invoke(bj.g0_2.b(coroutineContext)) }
    }

    private fun configured(onError: (PurchasesError) -> Unit): StoreClient? =
        store ?: null.also { onError(PurchasesError("Purchases has not been configured.", ErrorCode.ConfigurationError)) }

    private fun customerInfo(): CustomerInfo {
        val (firstSeen, _) = Backend.subscriber(appUserId)
        val entitlements = Backend.entitlements().associate { (id, product) -> id to EntitlementInfo(id, id in Backend.activeEntitlements[appUserId].orEmpty(), product) }
        return CustomerInfo(appUserId, entitlements, emptySet(), emptySet(), firstSeen, Date())
    }

    fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        configured(onError) ?: return
        onSuccess(customerInfo())
    }

    fun logIn(newAppUserId: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) {
        configured(onError) ?: return
        val created = Backend.subscriber(newAppUserId).second
        if (newAppUserId != appUserId) {
            client?.clearCaches()
            // The outgoing user's paywall web view storage is cleared (ads/TaskRunner.kt kind 23).
            assetWarming?.let { ads.TaskRunner(it, 23).run() }
        }
        appUserId = newAppUserId
        onSuccess(customerInfo(), created)
    }

    /** Sets the current user's subscriber attributes and posts them to the back end, which answers what it keeps (ComposeLambda 15 completes the post). */
    fun setAttributes(attributes: Map<String, String?>) {
        configured(logging.LogUtils::logError) ?: return
        val user = appUserId
        val time = System.currentTimeMillis()
        val body = org.json.JSONObject().put("attributes", org.json.JSONObject(attributes.mapValues { (_, value) -> org.json.JSONObject().put("value", value ?: org.json.JSONObject.NULL).put("updated_at_ms", time) }))
        client!!.post("/subscribers/${android.net.Uri.encode(user)}/attributes", body) { error, status, reply ->
            val synced = xd.e_2 {
                logging.LogUtils.handler.debug("[Purchases] - DEBUG", amazon.billing.LogMessageLambda(logging.LogIntent.RC_SUCCESS, user, 8)() as String)
                logging.LogUtils.handler.debug("[Purchases] - DEBUG", "The back end keeps for $user: ${(reply as org.json.JSONObject).get("attributes")}")
            }
            amazon.billing.ComposeLambda(15, synced, xd.f { failure, _, _ -> logging.LogUtils.logError(failure) }).c(error, status, reply)
        }
    }

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val store = configured(onError) ?: return
        val path = "/subscribers/${android.net.Uri.encode(appUserId)}/offerings"
        val key = listOf(path)
        val waiter = { body: Any? -> offerings(store, body as org.json.JSONObject, onError, onSuccess) } to { error: Any? -> onError(error as PurchasesError) }
        val first = synchronized(offeringsRequests) {
            @Suppress("UNCHECKED_CAST")
            val pending = offeringsRequests.pendingRequests as LinkedHashMap<Any?, MutableList<Any?>>
            pending[key]?.add(waiter) == null && pending.put(key, mutableListOf(waiter)) == null
        }
        if (first) client!!.get(path, amazon.billing.ComposeLambda(0, offeringsRequests, key))
    }

    private fun offerings(store: StoreClient, file: org.json.JSONObject, onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val list = file.getJSONArray("offerings")
        val offerings = (0 until list.length()).map { list.getJSONObject(it) }
        val ids = offerings.flatMap { o -> o.getJSONArray("packages").let { p -> (0 until p.length()).map { p.getJSONObject(it).getString("product") } } }.toSet()
        getProducts(store, ids, onError) { products ->
            val byId = products.associateBy { it.id }
            val all = offerings.associate { o ->
                val id = o.getString("identifier")
                val packages = o.getJSONArray("packages").let { p -> (0 until p.length()).map { p.getJSONObject(it) } }
                    .mapNotNull { p -> byId[p.getString("product")]?.let { OfferedPackage(p.getString("identifier"), p.optString("type", "CUSTOM"), it, id) } }
                id to Offering(id, o.optString("description"), emptyMap(), packages, o.optJSONObject("paywall_components"), o.optJSONObject("paywall"))
            }
            val placements = file.optJSONObject("placements")?.let { p ->
                val byPlacement = p.optJSONObject("offering_ids_by_placement")
                Placements(p.optString("fallback_offering_id").ifEmpty { null },
                    byPlacement?.keys()?.asSequence()?.associateWith { byPlacement.optString(it).ifEmpty { null } } ?: emptyMap())
            }
            val fetched = Offerings(all[file.optString("current_offering_id")], all, placements)
            assetWarming?.let { pc.OfferingsManager(it).warm(fetched) }
            onSuccess(fetched)
        }
    }

    private fun getProducts(store: StoreClient, ids: Set<String>, onError: (PurchasesError) -> Unit, onSuccess: (List<StoreProduct>) -> Unit) =
        store.queryProducts(ProductType.SUBS, ids, { subs ->
            val rest = ids - subs.map { it.id }.toSet()
            if (rest.isEmpty()) onSuccess(subs) else store.queryProducts(ProductType.INAPP, rest, { onSuccess(subs + it) }, onError)
        }, onError)

    fun getProducts(ids: List<String>, onError: (PurchasesError) -> Unit, onSuccess: (List<StoreProduct>) -> Unit) {
        getProducts(configured(onError) ?: return, ids.toSet(), onError, onSuccess)
    }

    fun getStorefrontCountryCode(onError: (PurchasesError) -> Unit, onSuccess: (String) -> Unit) {
        configured(onError)?.getStorefrontCountryCode(onSuccess, onError)
    }

    /** The customer's virtual currencies: a balance of nothing in each that the back end defines (unpaid). */
    fun getVirtualCurrencies(onError: (PurchasesError) -> Unit, onSuccess: (currencies.VirtualCurrencies) -> Unit) {
        configured(onError) ?: return
        onSuccess(currencies.VirtualCurrencies(Backend.virtualCurrencies().associateWith { app.coroutines.VirtualCurrency(it, 0) }))
    }

    /** Redeems a web purchase's link (its `redemption_token`); the back end answers what became of it. */
    fun redeemWebPurchase(link: String, onResult: (callbacks.Defaults) -> Unit) {
        if (store == null) return onResult(callbacks.ErrorResult(PurchasesError("Purchases has not been configured.", ErrorCode.ConfigurationError)))
        val token = android.net.Uri.parse(link).getQueryParameter("redemption_token")
            ?: return onResult(callbacks.Modes.FIRST)
        val (status, email) = Backend.redeem(token)
        onResult(
            when (status) {
                "expired" -> callbacks.EmailResult(email.orEmpty())
                "other_user" -> callbacks.Modes.SECOND
                else -> callbacks.Modes.FIRST
            },
        )
    }

    /** Restores what the store still holds; the back end grants nothing for an unpaid store. */
    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        configured(onError)?.queryPurchases({ onSuccess(customerInfo()) }, onError)
    }

    fun purchase(
        activity: Activity,
        productId: String,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
    ) {
        val store = configured { onError(it, false) } ?: return
        getProducts(store, setOf(productId), { onError(it, false) }) { products ->
            val product = products.firstOrNull()
                ?: return@getProducts onError(PurchasesError("Couldn't find product $productId.", ErrorCode.ProductNotAvailableForPurchaseError), false)
            store.purchase(activity, product, { onSuccess(it, customerInfo()) }) { onError(it, it.code == ErrorCode.PurchaseCancelledError) }
        }
    }
}
