// Semantics blocks of compiled layouts (amazon.billing.PurchaseFlowLambda 4, purchases.callbacks.
// PurchasesLambda 4); their bodies are not in the first commit and no caller settles it, so it sets nothing.
package ce

class SemanticsBlock(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit

    companion object {
        @JvmField
        val d = SemanticsBlock(3)

        @JvmField
        val e = SemanticsBlock(4)
    }
}
