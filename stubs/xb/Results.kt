// Stand-in for the purchases SDK's outcomes of a paywall's purchase or restore, as its listeners get them.
package xb

/** A purchase that went through; [userInitiated] is null when not known. */
class PurchasesResultWrapper(val result: purchases.util.PurchasesResult, val userInitiated: Boolean?)

class ErrorResult(val error: purchases.PurchasesError)

class CustomerInfoResult(val customerInfo: purchases.CustomerInfo)
