// Stand-in for the purchases SDK core's callback types and the source a purchase query starts from.
package purchases

fun interface ResultCallback {
    fun invoke(value: Any?)
}

fun interface ErrorListener {
    fun onError(error: PurchasesError)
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
    private val handler: functions.Function2<Any?, Any?, Any?>?,
    private val fallbackHandler: functions.Function2<Any?, Any?, Any?>?,
) : (Any?) -> Unit {
    constructor(
        request: products.ProductRequest, owner: Any?, primaryFlag: Boolean, label: String?, source: InitiationSource,
        secondaryFlag: Boolean, handler: functions.Function2<Any?, Any?, Any?>?, fallbackHandler: functions.Function2<Any?, Any?, Any?>?,
    ) : this(request, false, handler, fallbackHandler)

    constructor(
        owner: Any?, request: products.ProductRequest, primaryFlag: Boolean, label: String?, source: InitiationSource,
        secondaryFlag: Boolean, handler: functions.Function2<Any?, Any?, Any?>?, fallbackHandler: functions.Function2<Any?, Any?, Any?>?,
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

/** The purchases SDK core's orchestrator of purchases (see TaggedAdapter for its members). */
interface PurchasesOrchestrator

/** Play Billing could not be reached; appState says whether the app was in the background. */
class BillingUnavailable(val appState: AppStateInfo)

fun interface AppStateInfo {
    fun isInBackground(): Boolean
}

/** A products request: its query (params) of the product ids (items). */
class ProductsRequest(val params: Any?)

class ProductQuery(val items: Iterable<String>)
