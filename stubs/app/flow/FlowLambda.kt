// Stand-in for a purchases SDK core lambda under its merged name: kind 5 hands a purchase error to
// the Amazon store's onPurchaseError.
package app.flow

class FlowLambda(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (first as amazon.billing.AmazonBilling).onPurchaseError(value as purchases.PurchasesError)
}
