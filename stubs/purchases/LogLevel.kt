// Stand-in for the purchases SDK core's log level, lowest first.
package purchases

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

typealias LogSeverity = LogLevel
