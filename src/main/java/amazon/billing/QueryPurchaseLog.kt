/*
 * Builds a log line only when invoked, naming the queried SKU and product type after the log
 * source's joined prefix parts.
 */
package amazon.billing

import logging.LogIntent
import purchases.ProductType

internal class QueryPurchaseLog(
    private val source: LogIntent,
    private val sku: String,
    private val productType: ProductType,
    private val kind: Int,
) : () -> Any? {
    /**
     * Both branches build the same text, and productType.name is the enum constant's name.
     */
    override fun invoke(): Any = when (kind) {
        0 -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Querying Purchase with %s and type %s", sku, this.productType.name)}"
        }
        else -> run {
            "${source.prefixParts.joinToString("")} ${String.format("Querying Purchase with %s and type %s", sku, this.productType.name)}"
        }
    }
}
