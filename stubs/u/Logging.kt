// The purchases SDK core's log tag builder under the names this package gives it (see logging.LogTagBuilder).
package u

typealias StringFormatting = logging.LogTagBuilder
