// Compose's delegatable node helpers under the obfuscated holder the compiled code calls: a
// node's children pushed on a vector ([b]), the last one popped ([f]), and a composition local's
// value at a node ([i], currentValueOf).
package b2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.currentValueOf

object f {
    @JvmStatic
    fun b(vector: s0.e_2, node: Modifier.Node) {
        var child = node.child
        while (child != null) {
            vector.b(child)
            child = child.next
        }
    }

    @JvmStatic
    fun f(vector: s0.e_2?): Modifier.Node? =
        if (vector == null || vector.c == 0) null else vector.l(vector.c - 1) as Modifier.Node

    /** requireLayoutNode: the stand-in's modifier nodes are not kept by layout nodes, so there is none. */
    @JvmStatic
    fun v(node: Modifier.Node): i0_2? = null

    @JvmStatic
    fun i(node: Modifier.Node, local: CompositionLocal<*>): Any? = node.currentValueOf(local)
}

/** DelegatingNode: [p] is its first delegate. */
abstract class m_2 : Modifier.Node() {
    @JvmField
    var p: Modifier.Node? = null
}

/** The tail node of a layout node's chain of modifier nodes. */
class c2_2 : Modifier.Node()
