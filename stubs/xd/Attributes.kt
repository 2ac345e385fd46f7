// Stand-ins for the purchases SDK core's subscriber attributes post: the error callback (c: the
// error, whether it is final, the attributes the back end refused) and the success callback; a
// subscriber attribute as o1.b_2.X writes it to JSON.
package xd

fun interface f {
    fun c(error: purchases.PurchasesError, isFinal: Boolean, attributeErrors: List<*>)
}

fun interface e_2 {
    fun invoke()
}

/** A subscriber attribute: its key ([a], whose [AttributeKey.a] is the back end's name), value, set time and whether it is synced. */
class a_2(@JvmField val a: AttributeKey, @JvmField val b: String?, @JvmField val d: java.util.Date, @JvmField val e: Boolean)

class AttributeKey(@JvmField val a: String)
