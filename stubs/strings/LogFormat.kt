// The purchases SDK core's log tag builder under a second name this package gives it.
package strings

typealias LogFormat = logging.LogTagBuilder
