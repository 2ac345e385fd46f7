// Stand-ins for Firestore's immutable sorted map (a left-leaning red-black tree): its nodes (empty,
// black, red) and map, and the binary counter that sizes the chunks a balanced tree is built from.
package sortedtree

interface TreeNode

class EmptyTreeNode private constructor() : TreeNode {
    companion object {
        @JvmField
        val INSTANCE = EmptyTreeNode()
    }
}

abstract class ValueNode(val key: Any?, val value: Any?, left: TreeNode?, right: TreeNode?) : TreeNode {
    var left: TreeNode = left ?: EmptyTreeNode.INSTANCE
        private set
    val right: TreeNode = right ?: EmptyTreeNode.INSTANCE

    /** Sets the left child. */
    fun attach(node: TreeNode) {
        left = node
    }
}

class BlackNode(key: Any?, value: Any?, left: TreeNode?, right: TreeNode?) : ValueNode(key, value, left, right)

class RedNode(key: Any?, value: Any?, left: TreeNode?, right: TreeNode?) : ValueNode(key, value, left, right)

class TreeSortedMap(val root: TreeNode, val comparator: Comparator<Any?>) {
    /** The value under [key], or null. */
    fun get(key: Any?): Any? {
        var node = root
        while (node is ValueNode) {
            val order = comparator.compare(key, node.key)
            node = when {
                order < 0 -> node.left
                order > 0 -> node.right
                else -> return node.value
            }
        }
        return null
    }
}

/** size + 1 in binary: its bit count less one ([length]) and its bits below the top one ([value]). */
class BinaryCounter(size: Int) {
    val length: Int
    val value: Long

    init {
        val count = size + 1
        length = 31 - Integer.numberOfLeadingZeros(count)
        value = count.toLong() and ((1L shl length) - 1)
    }
}
