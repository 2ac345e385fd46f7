// Compose's content draw scope and a composition local's value at a node, under the names the code
// uses in this package.
package ui.nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.currentValueOf

typealias ContentHolder = b2.k0_2

object ModifierLocals {
    @JvmStatic
    fun currentValueOf(node: Modifier.Node, local: CompositionLocal<*>): Any? = node.currentValueOf(local)
}
