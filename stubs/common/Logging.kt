// The purchases SDK core's level and handler under the names this package gives them, and its
// remote UI configuration.
package common

typealias LogLevel = purchases.LogLevel
typealias ErrorLogger = logging.LogUtils

/** A remote UI configuration: its parts by name. */
class UiConfig(val parts: Map<String, Any?>)

/** The purchases SDK core's events file: its lines are turned back into events by [lineParser]. */
class CallbackState(val lineParser: ((String) -> purchases.util.Defaults?)?)

/** How the purchases plug-in maps an error (the default: no extra details). */
enum class ErrorOptions { DEFAULT }

/** The purchases SDK core's JSON decoding (json.parse(text, serializer)). */
object JsonFormats {
    @JvmField
    val json = JsonParser()
}

class JsonParser {
    /** Text that is not JSON throws kotlinx.serialization's SerializationException. */
    fun parse(text: String, serializer: Any?): config.RemoteConfig = try {
        config.RemoteConfig.json.decode(text, serializer) as config.RemoteConfig
    } catch (e: org.json.JSONException) {
        throw kotlinx.serialization.SerializationException(e.message, e)
    }
}
