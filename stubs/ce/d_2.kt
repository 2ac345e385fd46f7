// A semantics block of a compiled layout (amazon.billing.PurchaseFlowLambda 4); its body is not in
// the first commit and no caller settles it, so it sets nothing.
package ce

class d_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit

    companion object {
        @JvmField
        val e = d_2(4)
    }
}
