/*
 * Reports a country-code lookup to a ResultReceiver. Case 0 treats the argument as an error and
 * reports null, and other cases report a map holding the code.
 */
package billing.handlers

import purchases.PurchasesError
import receivers.ResultReceiver

class CountryCodeLambda(val onResult: ResultReceiver, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as PurchasesError
                onResult.invoke(null)
            }
            else -> onResult.invoke(mapOf("countryCode" to (p1 as String)))
        }
    }
}
