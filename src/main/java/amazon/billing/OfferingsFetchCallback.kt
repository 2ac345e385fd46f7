/*
 * Chains the steps of a product fetch. In case 0 it takes the UserData, stamps one Date and calls
 * billing.k.e for productIds in the user's marketplace, with a success ReceiptCallback wrapping
 * callback and a failure one wrapping otherCallback. In case 1 it checks an optional error first:
 * an error goes to callback, and null asks billing.n.a for user data with a case-0 instance as the
 * next step.
 */
package amazon.billing

import amazon.billing.AmazonBilling

import com.amazon.device.iap.model.UserData

import java.util.Date
import purchases.PurchasesError


// caseIndex 0 receives the user data, 1 receives an optional error before the user data is requested.
@Suppress("UNCHECKED_CAST")
class OfferingsFetchCallback private constructor(
    val caseIndex: Int,
    val billing: AmazonBilling,
    val productIds: Set<*>,
    val callback: Function1<*, *>,
    val otherCallback: Function1<*, *>,
) : Function1<Any?, Any?> {

    constructor(billing: AmazonBilling, productIds: Set<*>, callback: Function1<*, *>, otherCallback: Function1<*, *>) :
        this(0, billing, productIds, callback, otherCallback)

    /**
     * Differs from the constructor above only in argument order, and that order picks case 1: the
     * Set comes third here instead of second.
     */
    constructor(billing: AmazonBilling, callback: Function1<*, *>, productIds: Set<*>, otherCallback: Function1<*, *>) :
        this(1, billing, productIds, callback, otherCallback)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val userData = p1 as UserData
                val date = Date()
                val marketplace = userData.marketplace
                billing.k.e(
                    productIds, marketplace,
                    ReceiptCallback(billing, date, productIds, callback, 0),
                    ReceiptCallback(billing, date, productIds, otherCallback, 1)
                )
                return Unit
            }
            else -> {
                val error = p1 as PurchasesError?
                if (error == null) {
                    // The case-0 instance gets the callbacks swapped, so in case 1 callback is the
                    // error path and otherCallback the success path.
                    billing.n.a(OfferingsFetchCallback(billing, productIds, otherCallback, callback), callback)
                } else {
                    (callback as Function1<Any?, Any?>).invoke(error)
                }
                return Unit
            }
        }
    }
}
