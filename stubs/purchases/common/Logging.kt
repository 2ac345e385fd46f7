// The purchases SDK core's logging under the names this package gives it (see logging.*).
package purchases.common

typealias Logger = logging.LogUtils
typealias Logging = logging.LogUtils
typealias LogIntent = logging.LogIntent
typealias LogConfig = logging.LogConfig
typealias LogLevelHolder = logging.LogConfig
