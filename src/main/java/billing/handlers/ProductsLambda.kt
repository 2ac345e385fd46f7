/*
 * Answers a PurchaseHandler's pending result for a product request. Case 0 sends a converted
 * PurchasesError through Dispatcher, case 1 returns the list as success, and other cases launch a
 * coroutine on the IO scope first.
 */
package billing.handlers

import app.coroutines.CoroutineBlocks
import channel.Dispatcher
import channel.PurchaseHandler
import conversions.Lists
import coroutines.CoroutineLauncher
import dispatchers.IoDispatcher
import purchases.PurchasesError

class ProductsLambda(val owner: PurchaseHandler, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The error is converted with an empty map of extra details.
                val value = Lists.toValue(p1 as PurchasesError, emptyMap())
                Dispatcher.sendError(owner.target, value, owner.result)
            }
            1 -> {
                owner.result.success(p1 as List<*>)
            }
            else -> {
                // Delivers the list from a coroutine through the case 1 callback.
                CoroutineLauncher.launch(IoDispatcher.scope, null, CoroutineBlocks(ProductsLambda(owner, 1), p1 as List<*>, null, 25), 3)
            }
        }
    }
}
