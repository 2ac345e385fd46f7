// Stand-ins for the purchases SDK core's customer info updates as their sinks get them: a customer info, or an error.
package purchases.util

class CustomerInfoEvent(val customerInfo: purchases.CustomerInfo)

class PurchasesErrorEvent(val error: purchases.PurchasesError)
