// Stand-in for Play's answer about a product it could not return: the product, its type, the status code and the document id.
package playbilling

class ProductFailure(val productId: String, val productType: String, val statusCode: Int, val serializedDocId: String?)

/** Play Billing's result under this package's name. */
typealias BillingResult = com.android.billingclient.api.BillingResult

/** Reports a diagnostics event with its properties; stateTracker knows the Play versions. */
interface DiagnosticsReporter {
    val stateTracker: Any?
    fun reportResult(type: reporting.ErrorType, properties: Map<*, *>)
}
