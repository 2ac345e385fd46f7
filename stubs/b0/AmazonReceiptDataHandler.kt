// Stand-in for a purchases SDK core lambda: kind 1 takes the back end's
// data of an Amazon subscription receipt, whose term SKU names the product, and hands the purchased
// transaction to the Amazon store's purchases listener.
package b0

import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import org.json.JSONObject

class AmazonReceiptDataHandler(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val receipt = a as Receipt
        val sku = (value as JSONObject).optString("termSku", receipt.sku)
        val transaction = ke.b_2.i0(receipt, sku, b as xb.s1_2?, models.PurchaseState.PURCHASED, c as UserData)
        return (d as amazon.billing.AmazonBilling).l()?.p(listOf(transaction))
    }
}
