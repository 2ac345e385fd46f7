/*
 * Forwards the outcome of a product fetch to callback: case 0 passes the fetched list and any
 * other case passes the PurchasesError. Both cases first report to AmazonBilling.u with the start
 * Date and product ids.
 */
package amazon.billing

import amazon.billing.AmazonBilling

import java.util.Date
import purchases.PurchasesError


// caseIndex 0 handles the fetched list, any other value handles the error.
@Suppress("UNCHECKED_CAST")
class ReceiptCallback(
    val billing: AmazonBilling,
    val date: Date,
    val productIds: Set<*>,
    val callback: Function1<*, *>,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val list = p1 as List<*>
                // true marks success, and the error branch passes false with the same date.
                AmazonBilling.u(billing, true, date, productIds)
                (callback as Function1<Any?, Any?>).invoke(list)
                return Unit
            }
            else -> {
                val error = p1 as PurchasesError
                AmazonBilling.u(billing, false, date, productIds)
                (callback as Function1<Any?, Any?>).invoke(error)
                return Unit
            }
        }
    }
}
