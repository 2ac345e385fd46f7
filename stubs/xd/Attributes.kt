// Stand-ins for the purchases SDK core's subscriber attributes post: the error callback (c: the
// error, whether it is final, the attributes the back end refused) and the success callback.
package xd

fun interface f {
    fun c(error: purchases.PurchasesError, isFinal: Boolean, attributeErrors: List<*>)
}

fun interface e_2 {
    fun invoke()
}
