// Compose node helpers under the names the code uses in this package: a content draw scope,
// drawing a shape's path with a brush (recorded), and reading a composition local from a node,
// which is not in a composition here, so it gives the local's default; layout nodes kept by depth.
package nodes

import androidx.compose.runtime.CompositionLocal

typealias ContentDrawer = b2.k0_2

object DrawHelpers {
    @JvmStatic
    fun drawShapeDefault(drawer: ContentDrawer, path: Any?, brush: Any?, alpha: Float, style: Any?, defaults: Int) {
        drawer.requests.add("drawPath" to listOf(path, brush, alpha))
    }
}

object NodeLocals {
    @JvmStatic
    fun <T> read(node: Any?, local: CompositionLocal<T>): T = local.defaultValue()
}

typealias TreeNode = b2.i0_2

/** The order layout nodes are kept in for measuring: shallower first, then by identity. */
object NodeOrdering {
    @JvmField
    val DEFAULT: Comparator<TreeNode> = compareBy<TreeNode> { it.depth() }.thenBy { System.identityHashCode(it) }
}

/** Compose's DepthSortedSet: layout nodes in [NodeOrdering]. */
class DepthSortedSet(ordering: Comparator<TreeNode>) {
    private val set = java.util.TreeSet(ordering)

    fun add(node: TreeNode) = set.add(node)
    fun remove(node: TreeNode) = set.remove(node)
    override fun toString() = set.toString()
}
