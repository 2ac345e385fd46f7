package channel

import reply.MethodResult

/** One pending call of the purchases plug-in: the plug-in and the answer Dart waits for. */
class PurchaseHandler(val target: PurchasesPlugin, val result: MethodResult)
