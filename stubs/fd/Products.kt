// Stand-ins for the purchases SDK core's Play product details query under the obfuscated names
// compiled callers use: its parameters (d: the product type) and the use case (g: the callback of the
// products by id, h: the parameters, i: the error callback).
package fd

import com.android.billingclient.api.BillingClient

class m_2(@JvmField val d: purchases.ProductType, @JvmField val ids: Set<String>)

class c_2(@JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?) {
    companion object {
        /** Asks Play for the products of a type; a client not ready throws dd.m_2. */
        @JvmStatic
        fun h(useCase: c_2, client: BillingClient, type: String, ids: Set<*>, listener: (Any?) -> Any?) {
            if (!client.isReady) throw dd.m_2("Billing client not ready", IllegalStateException("disconnected"))
            client.queryProductDetailsAsync(type, ids.map { it.toString() }) { result, products ->
                @Suppress("UNCHECKED_CAST")
                if (result.responseCode == 0) listener(products)
                else (useCase.i as (Any?) -> Any?)(purchases.PurchasesError(result.debugMessage, purchases.ErrorCode.StoreProblemError))
            }
        }
    }
}
