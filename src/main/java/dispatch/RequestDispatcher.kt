package dispatch

/** The purchases plug-in under the name that re-dispatches a call. */
typealias RequestDispatcher = channel.PurchasesPlugin
