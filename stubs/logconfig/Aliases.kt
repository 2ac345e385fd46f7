// The purchases SDK core's log handler holder under the name this package gives it.
package logconfig

typealias LogConfig = logging.LogUtils
