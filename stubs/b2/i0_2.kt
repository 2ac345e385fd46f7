// Compose's LayoutNode under the obfuscated name the compiled code uses (also app.nodes.TreeNode):
// its modifier, its chain of modifier nodes ([E], the head [E.g]), its layout state and delegate
// ([F]), its lookahead root ([g]), its parent ([u]), and the requests to measure or lay it out
// again, which the stand-in takes note of.
package b2

import androidx.compose.ui.Modifier

open class i0_2 {
    var modifier: Modifier = Modifier
        private set

    /** The chain of modifier nodes; [g] and [head] are its first. */
    class Chain(@JvmField var g: Modifier.Node? = null) {
        val head get() = g

        /** The tail node, which every chain ends with. */
        @JvmField
        val f_3: Modifier.Node = c2_2()
    }

    @JvmField
    val E = Chain()

    val chain get() = E

    /** Measurement state: whether its parent data must be read again, for the measure and lookahead passes. */
    class Pass {
        @JvmField
        var parentDataDirty = false
    }

    class LayoutState {
        val measurePass = Pass()
        var lookaheadPass: Pass? = null

        /** Whether a remeasure is already pending. */
        @JvmField
        var e = false
    }

    @JvmField
    val F = LayoutState()

    /** The node chain under its readable names: first, last and outer node. */
    val nodes = NodeChain()

    class NodeChain {
        var firstNode: Modifier.Node? = null
        var lastNode: Modifier.Node = object : Modifier.Node() {}
        var outerNode: Any? = null
    }

    /** The children, as a vector ([items], [size]) and as a list over one. */
    val children = ArrayList<i0_2>()

    class ChildVector(val items: Array<Any?>, val size: Int)

    class ChildList(private val children: List<i0_2>) {
        val vector get() = ChildVector(children.toTypedArray(), children.size)
        fun get(index: Int) = children[index]
    }

    fun childVector() = ChildVector(children.toTypedArray(), children.size)

    /** foldedChildren, as a vector's list view. */
    fun o() = s0.b_2(s0.e_2(children.toTypedArray()).also { it.c = children.size })
    fun childList() = ChildList(children)

    /** The layout pass: the lookahead measurer of this node, when it has one. */
    class LayoutPass {
        var lookaheadMeasurer: node.LookaheadMeasurer? = null
    }

    val layoutPass = LayoutPass()

    val layoutState get() = F

    /** The lookahead root, when there is one. */
    @JvmField
    var g: i0_2? = null

    var parent: i0_2? = null

    /** Its depth in the tree, and whether an owner holds it (no owner does here). */
    fun depth(): Int = parent?.let { it.depth() + 1 } ?: 0

    var owner: Any? = null
    fun isAttached() = owner != null

    /** The parent ([u]); whether it is placed ([q]); the owner's layout band ([o]). */
    fun u() = parent

    var isPlaced = false
    fun q() = isPlaced

    /** setModifier */
    fun h0(modifier: Modifier) {
        this.modifier = modifier
    }

    var remeasureRequests = 0
        private set

    companion object {
        /** requestRemeasure and requestLookaheadRemeasure; [defaults] marks the arguments left out. */
        @JvmStatic
        fun W(node: i0_2, forceRequest: Boolean, defaults: Int) {
            node.remeasureRequests++
        }

        @JvmStatic
        fun Y(node: i0_2, forceRequest: Boolean, defaults: Int) {
            node.remeasureRequests++
        }
    }
}
