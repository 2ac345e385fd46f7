// The purchases SDK core's log level and handler under the names this package gives them, and the
// state of the purchase flow.
package purchasescommon

typealias LogLevelHolder = logging.LogConfig
typealias LoggerHolder = logging.LogUtils

enum class PurchaseFlowState { NONE, IN_PROGRESS }
