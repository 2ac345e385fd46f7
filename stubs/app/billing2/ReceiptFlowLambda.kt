// Stand-in for the purchases SDK core's callback of the receipts an Amazon purchase-updates request found.
package app.billing2

class ReceiptFlowLambda(private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(receipts: Any?): Any? = callback(receipts)
}
