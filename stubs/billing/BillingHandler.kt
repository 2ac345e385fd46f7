// The purchases SDK core's Play Billing wrapper under the name the Play callbacks give it.
package billing

typealias BillingHandler = playbilling.PlayStoreClient

/** Kind 0: a failed history query tells the product-type callback the type is not known. */
class EnqueueCallback(private val callback: Function1<*, *>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Any?): Any? = (callback as (Any?) -> Any?)(purchases.ProductType.UNKNOWN)
}
