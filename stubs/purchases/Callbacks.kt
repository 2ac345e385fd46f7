// Stand-in for the purchases SDK core's callback types and the source a purchase query starts from.
package purchases

fun interface ResultCallback {
    fun invoke(value: Any?)
}

fun interface ErrorListener {
    fun onError(error: PurchasesError)

    fun invoke(error: PurchasesError) = onError(error)
}

enum class InitiationSource { RESTORE, PURCHASE, UNSYNCED_ACTIVE_PURCHASES }

typealias PurchaseErrorHandler = (PurchasesError) -> Unit

/** A request that waits for the store to be ready. */
interface PendingRequest

/**
 * The answer to one product query of MultiCallback.stop: built with the request first it takes the
 * products and hands them to [handler] with the request; built with the owner first it takes the
 * error and hands it to [fallbackHandler] with the request.
 */
class ProductsQueryCallback private constructor(
    private val request: products.ProductRequest,
    private val forError: Boolean,
    private val handler: Function2<Any?, Any?, Any?>?,
    private val fallbackHandler: Function2<Any?, Any?, Any?>?,
) : (Any?) -> Unit {
    constructor(
        request: products.ProductRequest, owner: Any?, primaryFlag: Boolean, label: String?, source: InitiationSource,
        secondaryFlag: Boolean, handler: Function2<Any?, Any?, Any?>?, fallbackHandler: Function2<Any?, Any?, Any?>?,
    ) : this(request, false, handler, fallbackHandler)

    constructor(
        owner: Any?, request: products.ProductRequest, primaryFlag: Boolean, label: String?, source: InitiationSource,
        secondaryFlag: Boolean, handler: Function2<Any?, Any?, Any?>?, fallbackHandler: Function2<Any?, Any?, Any?>?,
    ) : this(request, true, handler, fallbackHandler)

    override fun invoke(value: Any?) {
        (if (forError) fallbackHandler else handler)?.invoke(request, value)
    }
}

/** Where a purchase was presented, under the name the Amazon purchase flow gives it. */
typealias PurchaseCallback = xb.s1_2

/** Hears of the in-app messages the store shows. */
fun interface Measurement {
    fun onMessageShown(result: Any?)
}

/** Retries a request after an error (the Play wrapper's backoff). */
interface RetryController

/** Named by the Play and Amazon callbacks' imports: where cached data comes from, how errors reach the caller, a log text, where a purchase starts, a restore's callback and an order. */
interface CacheSource
interface ErrorDispatch
interface LogMessage
interface PurchaseSource
interface RestoreCallback
interface SortOrder

/** The purchases SDK core's orchestrator of purchases, as the purchase updates reach it. */
interface PurchasesOrchestrator {
    val entitlementMappingCache: MappingCache
    val billing: TransactionPoster
    fun clearPurchaseInProgress()
    fun pendingCallbacks(): List<purchasecallbacks.PurchaseCallback>
    fun dispatchError(callback: purchasecallbacks.PurchaseCallback, error: PurchasesError)
    fun appUserId(): String
    fun finishMode(): Boolean
    fun setState(state: purchasescommon.PurchaseFlowState)
}

/** Which entitlements each product grants (current().productMappings). */
fun interface MappingCache {
    fun current(): EntitlementMappings
}

class EntitlementMappings(val productMappings: Map<String, List<String>>)

/** Posts the store's transactions to the back end; each then goes to the success or the error callback. */
fun interface TransactionPoster {
    fun processTransactions(transactions: List<*>, appUserId: String, finish: Boolean, type: PurchaseType, mapped: Boolean, onSuccess: TransactionCallback, onError: TransactionCallback)
}

enum class PurchaseType { PURCHASE, RESTORE }

/** A posted transaction's outcome for the purchases waiting: kind 1 with the customer info, kind 0 with the error. */
class TransactionCallback(private val orchestrator: PurchasesOrchestrator, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(transaction: Any?, outcome: Any?) {
        for (callback in orchestrator.pendingCallbacks()) {
            if (kind == 1) callback.onCompleted(transaction as models.StoreTransaction, outcome as CustomerInfo)
            else orchestrator.dispatchError(callback, outcome as PurchasesError)
        }
    }
}

/** Play Billing could not be reached; appState says whether the app was in the background. */
class BillingUnavailable(val appState: AppStateInfo)

fun interface AppStateInfo {
    fun isInBackground(): Boolean
}

/** A products request: its query (params) of the product ids (items). */
class ProductsRequest(val params: Any?)

class ProductQuery(val items: Iterable<String>)

/** Holds the callback an error of the billing connection goes to. */
interface ErrorCallbackHolder {
    val onError: Any?
}

/** The purchases SDK core's Play Billing wrapper under the name the storefront step gives it. */
typealias BillingClientWrapper = playbilling.PlayStoreClient

/** Receives the purchases SDK's device identifiers, encoded. */
fun interface JsonCallback {
    fun invoke(value: Any?)
}

/** Sends the paywall's events recorded since a date, with the ids they belong to; the outcome goes to the callback. */
interface PurchasesManager {
    fun sync(appUserIds: Set<Any?>, sessionIds: Set<Any?>, events: Collection<Any?>, since: java.util.Date, callback: callbacks.ResultCallback)
}

typealias CustomerProfile = CustomerInfo

/** The storefront country the Play wrapper keeps. */
typealias CountrySelector = playbilling.PlayStoreClient

/** Holds the callback the storefront country goes to. */
interface CountryCallbackHolder {
    val onCountry: Any?
}
