// The purchases SDK core's logging under the obfuscated names compiled callers use (see logging.*).
package hc

typealias g0_2 = logging.LogUtils
typealias o_2 = logging.LogConfig
typealias d0_2 = logging.LogIntent
typealias LogIntent = logging.LogIntent
typealias LogConfig = logging.LogConfig
typealias LoggerHolder = logging.LogUtils
typealias v_2 = offerings.FallbackDecision
typealias n_2 = store.StoreClient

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
