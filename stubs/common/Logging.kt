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
