/*
 * Completes a PurchaseHandler's pending result. Case 0 converts a PurchasesError with no extra
 * details and sends it through Dispatcher, and any other case returns the map as success.
 */
package billing.handlers

import channel.Dispatcher
import channel.PurchaseHandler
import conversions.Lists
import purchases.PurchasesError

class ResultLambda(val owner: PurchaseHandler, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val value = Lists.toValue(p1 as PurchasesError, emptyMap())
                Dispatcher.sendError(owner.target, value, owner.result)
            }
            else -> owner.result.success(p1 as Map<*, *>)
        }
    }
}
