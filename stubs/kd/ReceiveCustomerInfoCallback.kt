// Stand-in for the purchases SDK's receiver of a customer info (the paywall preview's).
package kd

fun interface ReceiveCustomerInfoCallback {
    fun e(customerInfo: purchases.CustomerInfo)
}
