// Stand-in for the purchases SDK core's diagnostics tracker: an offline customer info error (j), an event with its extras (m).
package m

interface DiagnosticsTracker {
    fun j(error: purchases.PurchasesError)
    fun m(event: lc.DiagnosticsEntryName, extras: Map<*, *>)
}
