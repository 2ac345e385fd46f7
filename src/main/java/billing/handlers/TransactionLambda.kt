/*
 * Handles two-argument purchase outcomes for a MultiCallback. Case 0 receives a transaction and
 * CustomerInfo, case 1 a PurchasesError and a cancelled flag, and other cases a CustomerInfo and a
 * created flag.
 */
package billing.handlers

import app.core2.MultiCallback
import conversions.Lists
import app.paywall2.DispatchingFunction
import models.Measurable
import observers.Divider
import purchases.CustomerInfo
import purchases.ErrorCode
import purchases.PurchasesError

class TransactionLambda(val owner: MultiCallback, val caseIndex: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val transaction = p1 as Measurable?
                val choice = p2 as CustomerInfo
                if (transaction != null) {
                    // The transaction is passed on together with the owner so both reach the
                    // observer.
                    Divider.observe(choice, DispatchingFunction(4, owner, transaction))
                } else {
                    owner.subscribe(Value("Error purchasing. Null transaction returned from a successful non-upgrade purchase.", ErrorCode.UnsupportedError.code(), emptyMap()))
                }
            }
            1 -> {
                // The cancelled flag travels in the error's details under userCancelled.
                val value = Lists.toValue(p1 as PurchasesError, mapOf("userCancelled" to (p2 as Boolean)))
                owner.subscribe(value)
            }
            else -> {
                // JsonLambda case 0 reports this flag as created next to the customerInfo map.
                Divider.observe(p1 as CustomerInfo, JsonLambda(0, owner, p2 as Boolean))
            }
        }
    }
}
