// Compose's layout node and node kinds under the names the code uses in this package: the
// backwards-compatible node of a modifier element, which updates what it consumes, and the
// invalidations a node asks for, of which the stand-in takes note.
package app.nodes

import androidx.compose.ui.Modifier

typealias TreeNode = b2.i0_2

open class CompatNode : Modifier.Node() {
    var consumerUpdates = 0
        private set

    open fun updateConsumer() {
        consumerUpdates++
    }
}

object NodeInvalidation {
    /** The kinds of invalidation asked for, by node. */
    val requests = java.util.WeakHashMap<Any, MutableList<String>>()

    private fun ask(node: Any, kind: String) {
        requests.getOrPut(node) { ArrayList() }.add(kind)
    }

    @JvmStatic
    fun invalidateSemantics(node: Any) = ask(node, "semantics")

    @JvmStatic
    fun invalidateMeasurement(node: Any) = ask(node, "measurement")

    @JvmStatic
    fun invalidateDraw(node: Any) = ask(node, "draw")
}
