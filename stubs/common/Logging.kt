// The purchases SDK core's level and handler under the names this package gives them.
package common

typealias LogLevel = purchases.LogLevel
typealias ErrorLogger = logging.LogUtils
