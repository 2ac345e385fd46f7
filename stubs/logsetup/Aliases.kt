// The purchases SDK core's log handler and level under the names this package gives them.
package logsetup

typealias LogHandlers = logging.LogUtils
typealias LogSettings = logging.LogConfig
