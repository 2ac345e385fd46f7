// The purchases SDK core's logging under the names this package gives it (see logging.*).
package purchases.common

typealias Logging = logging.LogUtils
typealias LogIntent = logging.LogIntent
typealias LogConfig = logging.LogConfig
typealias LogLevelHolder = logging.LogConfig
typealias PurchasesConfig = purchases.PurchasesConfig

/**
 * The offerings parser that a products request hands on to; its companion is the log handler's
 * holder, as the same name is read for both.
 */
interface Logger {
    fun createOfferings(offeringsJson: org.json.JSONObject, productsById: Map<String, *>, store: purchases.Store): purchases.Offerings

    companion object {
        val handler get() = logging.LogUtils.handler
    }
}

/** What a configured products request carries: the configuration and the offerings parser. */
interface ConfigHolder

/** The log text of an exception: the intent's prefix, then the exception's message. */
class ExceptionMessage(private val intent: logging.LogIntent, private val exception: Throwable, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + exception.localizedMessage
}

/** How a back-end request is retried. */
enum class RetryPolicy { DEFAULT, LONG }

/** The app's package, as the SDK reports it. */
class AppInfo(val packageName: String)

/** The back-end request queue: its executor, the callbacks waiting per path, and enqueue. */
interface RequestQueue {
    val executor: Any?
    val pendingCallbacks: Any?
    fun enqueue(executor: Any?, task: RequestTask, pendingCallbacks: Any?, path: String, callbacks: Pair<*, *>, policy: RetryPolicy)
}

/** A request of the queue for an endpoint path. */
class RequestTask(val queue: RequestQueue, val path: String)
