/*
 * Builds a log line only when invoked, with the received receipt JSON after a line break and the
 * log source's joined prefix parts in front; both kinds give the same text.
 */
package amazon.billing

import logging.LogIntent
import org.json.JSONObject

internal class ReceiptLogger(
    private val source: LogIntent,
    private val receipt: JSONObject,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        0 -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Received receipt data: \n %s", receipt.toString())}"
        }
        else -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Received receipt data: \n %s", receipt.toString())}"
        }
    }
}
