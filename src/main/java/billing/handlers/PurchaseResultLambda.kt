/*
 * Chains purchase callbacks onto a MultiCallback. Error cases convert a PurchasesError and pass it
 * to subscribe, and data cases pass a map to onDataReady. The remaining cases turn a CustomerInfo,
 * Offerings or VirtualCurrencies value into data: case 7 converts directly, and the others hand
 * off through Divider or BaseCallback to a new instance set to a data case.
 */
package billing.handlers

import base.BaseCallback
import app.core2.MultiCallback
import conversions.Lists
import currencies.VirtualCurrencies
import app.support.SharedHelpers
import observers.Divider
import purchases.CustomerInfo
import purchases.Offerings
import purchases.PurchasesError

class PurchaseResultLambda(val owner: MultiCallback, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0, 3, 6, 8, 9, 12, 13, 14, 15, 16, 20 -> {
                val value = Lists.toValue(p1 as PurchasesError, emptyMap())
                owner.subscribe(value)
            }
            1, 4, 10, 17, 19, 21 -> {
                owner.onDataReady(p1 as Map<*, *>)
            }
            // Case 2 hands off to data case 1, and cases 11 and 18 below likewise pair with 10 and
            // 17.
            2 -> Divider.observe(p1 as CustomerInfo, PurchaseResultLambda(owner, 1))
            5 -> BaseCallback.withOfferings(p1 as Offerings, PurchaseResultLambda(owner, 4))
            7 -> owner.onDataReady(SharedHelpers.toVirtualCurrencyMap(p1 as VirtualCurrencies))
            11 -> Divider.observe(p1 as CustomerInfo, PurchaseResultLambda(owner, 10))
            18 -> Divider.observe(p1 as CustomerInfo, PurchaseResultLambda(owner, 17))
            else -> {
                // Any case not listed, such as 22 or above, is treated as an Offerings result and
                // ends in data case 21.
                BaseCallback.withOfferings(p1 as Offerings, PurchaseResultLambda(owner, 21))
            }
        }
    }
}
