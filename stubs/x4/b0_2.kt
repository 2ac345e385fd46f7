// Stand-in for the purchases SDK core's log-in callback.
package x4

interface b0_2 {
    fun onReceived(customerInfo: purchases.CustomerInfo, created: Boolean)
    fun onError(error: purchases.PurchasesError)
}
