// Stand-ins for the purchases SDK core's Amazon pieces under the obfuscated names compiled callers use.
package amazon.billing

import purchases.PurchasesError
import purchases.StoreProduct

/** A reference to the Amazon store's onPurchaseError, as the purchase flow hands it on. */
class k_2(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = (receiver as AmazonBilling).onPurchaseError(error as PurchasesError)
}

/** The Amazon purchase flow's launcher and parameters under the names PurchasesCallback gives them. */
typealias PurchaseLauncher = AmazonBilling
typealias PurchaseParams = StoreProduct

/** The log text of an error (ErrorLogger) under the name PurchasesCallback gives it. */
internal typealias ErrorMessage = ErrorLogger
