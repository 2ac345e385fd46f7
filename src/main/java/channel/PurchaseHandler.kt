package channel

import billing.handlers.Value
import reply.MethodResult

/** One pending call of the purchases plug-in: the plug-in and the answer Dart waits for. */
class PurchaseHandler(val target: PurchasesPlugin, val result: MethodResult) {
    fun deliver(map: Map<*, *>?) = result.success(map)

    fun fail(error: Value) = Dispatcher.sendError(target, error, result)
}
