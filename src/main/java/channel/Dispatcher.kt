package channel

import billing.handlers.Value
import reply.MethodResult

/** Sends the purchases plug-in's errors to Dart: the code as text, the message and the details. */
object Dispatcher {
    @JvmStatic
    fun sendError(target: PurchasesPlugin, value: Value, result: MethodResult) =
        result.error(value.code.toString(), value.message, value.info)
}
