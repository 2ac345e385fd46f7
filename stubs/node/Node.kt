// Compose's layout node internals under the names the code uses in this package: the layout node,
// delegating and semantics nodes, the lookahead measurer of a child with its placement order and
// alignment line use, the measurer of a node's children, the owner's measure result, and the
// coordinator with its lookahead delegate.
package node

import androidx.compose.ui.Modifier

typealias LayoutNode = b2.i0_2

open class DelegatingNode : Modifier.Node() {
    var delegate: Modifier.Node? = null
}

/** A node that sets semantics: whether it merges its descendants' or clears them, and what it sets. */
interface PointerNode {
    fun mergesDescendants(): Boolean
    fun clearsChildren(): Boolean
    fun applySemantics(config: androidx.compose.ui.semantics.SemanticsConfiguration)
}

enum class UsageState { InMeasureBlock, InLayoutBlock, NotUsed }

class LookaheadMeasurer {
    var previousOrder = Int.MAX_VALUE
    var order = Int.MAX_VALUE
    var usage = UsageState.NotUsed

    class AlignmentLines {
        var used = false
        var previouslyUsed = false
    }

    val alignmentLines = AlignmentLines()
    var placed = true

    fun resetPlacement(notPlaced: Boolean) {
        placed = !notPlaced
    }
}

/** The measurer of a layout node's children: its pass ([LayoutTree]) and coordinator. */
class NodeMeasurer(val pass: LayoutTree, private val coordinator: LookaheadNode) {
    class LayoutTree(val layoutNode: LayoutNode) {
        var placeOrder = 0
    }

    fun coordinator() = coordinator
}

/** The coordinator of a node: its lookahead, its modifier node, its size (packed). */
open class LookaheadNode(private val node: Modifier.Node, val size: Long) {
    class Lookahead {
        var placingForAlignment = false
    }

    var lookahead: Lookahead? = null

    fun lookaheadDelegate() = lookahead
    fun modifierNode() = node
}

/** What measuring the node gave, which places its children. */
interface Owner {
    fun measureResult(): androidx.compose.ui.layout.MeasureResult
}

/** Taking the next node to visit from a stack of them, or null when it is empty. */
object NodeVectors {
    @JvmStatic
    fun pop(stack: collection.GrowableArray<Modifier.Node>?): Modifier.Node? {
        if (stack == null || stack.size == 0) return null
        val last = stack.content[stack.size - 1] ?: return null
        stack.remove(last)
        return last
    }
}

/**
 * Compose's traversable nodes as a drag and drop target search walks them: what a visit tells the
 * walk, and a node's owner (none here: a node is not attached to a host view, so asking fails).
 */
interface TraversableNode

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

object NodeUtils {
    @JvmStatic
    fun requireOwner(node: Any?): Any = throw IllegalStateException("This node does not have an owner.")
}
