// Stand-in for the purchases plug-in's web redemption request: the result callback Dart waits on.
package handlers

interface BillingHandler {
    val callback: x4.ResultCallback
}
