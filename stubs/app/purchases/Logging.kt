// The purchases SDK core's logging under the names this package gives it (see logging.*).
package app.purchases

typealias LogIntent = logging.LogIntent
typealias LogConfig = logging.LogConfig
typealias PurchasesCommon = logging.LogUtils
