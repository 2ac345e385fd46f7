/*
 * Builds a log message only when invoked: the source's prefix parts joined with no separator, then
 * a space, then error text chosen by kind.
 */
package amazon.billing

import logging.LogIntent
import purchases.PurchasesError

internal class ErrorLogger(
    private val source: LogIntent,
    private val error: PurchasesError,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kinds 1, 2, 5 and 6 print the bare error, while kinds 0, 3 and 4 wrap it in a context
     * sentence. Any other kind uses the sync-purchases wording. With prefix parts "[", "Amazon"
     * and "]", kind 1 gives "[Amazon] " followed by the error.
     */
    override fun invoke(): Any = when (kind) {
        0 -> run {
            "${source.prefixParts.joinToString("")} ${String.format("There was an error fetching receipt information: %s", error)}"
        }
        1 -> run {
            "${source.prefixParts.joinToString("")} $error"
        }
        2 -> run {
            "${source.prefixParts.joinToString("")} $error"
        }
        3 -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Error fetching offerings - %s", error)}"
        }
        4 -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Attempt to update VirtualCurrencies from network failed. Error: %s", error)}"
        }
        5 -> run {
            "${source.prefixParts.joinToString("")} $error"
        }
        6 -> run {
            "${source.prefixParts.joinToString("")} $error"
        }
        else -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Error syncing purchases. Error: %s", error)}"
        }
    }
}
