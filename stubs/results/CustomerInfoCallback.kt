// Stand-in for the purchases SDK core's callback of a customer info and whether it changed.
package results

fun interface CustomerInfoCallback {
    fun invoke(customerInfo: purchases.CustomerInfo, changed: Boolean)
}
