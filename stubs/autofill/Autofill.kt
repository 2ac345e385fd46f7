// Compose's autofill contract (AutofillHost, which the Android autofill manager is) and the tree of
// the nodes that take autofill (AutofillNodes), as ConfigurableHelper kind 15 uses them.
package autofill

interface AutofillHost

class AutofillNodes {
    @JvmField
    val children = HashMap<Int, Any?>()
}
