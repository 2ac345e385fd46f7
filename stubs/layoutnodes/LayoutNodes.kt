// Compose's layout-aware modifier node and its invalidation under the names the code uses in this
// package. The stand-in lays nothing out again on request, so invalidating does nothing.
package layoutnodes

interface LayoutAwareNode

object NodeInvalidator {
    @JvmStatic
    fun invalidate(node: LayoutAwareNode) = Unit
}
