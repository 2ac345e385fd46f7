// The purchases SDK core's log tag builder under its own name in this package.
package util

typealias LogTagBuilder = logging.LogTagBuilder
