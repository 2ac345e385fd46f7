// The purchases SDK core's log tag builder under another name (see logging.LogTagBuilder).
package text

typealias StringFormatting = logging.LogTagBuilder
