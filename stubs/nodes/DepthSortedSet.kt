// Compose's layout nodes as its measure and layout pass keeps them: the nodes waiting for a pass,
// ordered by depth (NodeOrdering.DEFAULT, shallow first, then by identity); a node (TreeNode) says
// whether it is attached and how deep it sits.
package nodes

import java.util.TreeSet

interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}

object NodeOrdering {
    @JvmField
    val DEFAULT: Comparator<TreeNode> = compareBy<TreeNode> { it.depth }.thenBy { System.identityHashCode(it) }
}

class DepthSortedSet(ordering: Comparator<TreeNode>) {
    private val set = TreeSet(ordering)

    fun add(node: TreeNode) = set.add(node)

    fun remove(node: TreeNode) = set.remove(node)

    override fun toString() = set.toString()
}
