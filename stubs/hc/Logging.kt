// The purchases SDK core's logging under the obfuscated names compiled callers use (see logging.*).
package hc

typealias LogIntent = logging.LogIntent
typealias LogConfig = logging.LogConfig
typealias LoggerHolder = logging.LogUtils

/** What the Test Store tells of its purchases. */
interface j

/** The JSON encoder of cached data (a.c: a value as JSON). */
object c0_2 {
    @JvmField
    val a = JsonEncoder()
}

class JsonEncoder {
    fun c(serializer: Any?, value: Any?): Any? = org.json.JSONObject.wrap(value)
}

/** Whether a failed remote config request is tried again at the fallback endpoint. */
enum class w_2 { SHOULD_RETRY, SHOULD_NOT_RETRY }

/** The timing of a remote config request (a(fallback)): its timeout in milliseconds. */
object q_2 {
    @JvmStatic
    fun a(fallback: Boolean): Long = if (fallback) 10_000L else 5_000L
}

/** A back-end request's paths and whether it goes to the fallback host. */
class m_2(val paths: List<*>, val fallback: Boolean)

/** A back-end call: the client, the host, the endpoint and the request. */
class g_2(val client: Any?, val url: java.net.URL, val endpoint: Any?, val request: m_2, val kind: Int)
