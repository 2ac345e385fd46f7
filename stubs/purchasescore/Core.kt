// Stand-ins for the purchases SDK core's back-end client pieces under the names this package gives
// them: the app's configuration, a request's delay (by network state), a queued request and the font
// download request, and the log level and handler.
package purchasescore

typealias LogConfig = logging.LogUtils
typealias LogLevelSetting = logging.LogConfig

interface AppConfig

/** How long a queued request waits: none, or longer when the network is constrained. */
enum class Delay(val millis: Long) { NONE(0L), DEFAULT(100L), LONG(5_000L) }

/** A request the dispatcher runs. */
interface QueuedTask : Runnable

/** The fonts' download request: the endpoint, its retry settings and the callbacks. */
class RequestTask(
    val helper: Any?,
    val endpoint: endpoints.Endpoint?,
    val retryConfig: Map<String, String>?,
    val onSuccess: ((Any?) -> Unit)?,
    val onFailure: ((Any?, Any?) -> Unit)?,
) : QueuedTask {
    override fun run() {
        onSuccess?.invoke(endpoint)
    }
}
