// Stand-ins for the purchases SDK core's offline entitlements: the product entitlement mapping
// (d_2: a by product id), one product's mapping (c_2: b its base plan, c its entitlements), an
// entry for one purchased product (e_2), and the callback of an error (a_2).
package qc

interface d_2 {
    val a: Map<String, c_2>
}

class c_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: List<String>)

class e_2(val productId: String, val basePlanId: String?, val transaction: models.StoreTransaction, val entitlements: List<*>, val expirationDate: java.util.Date?)

fun interface a_2 {
    fun invoke(error: purchases.PurchasesError)
}
