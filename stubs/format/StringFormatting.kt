// The purchases SDK core's log tag builder under the name this package gives it.
package format

typealias StringFormatting = logging.LogTagBuilder
