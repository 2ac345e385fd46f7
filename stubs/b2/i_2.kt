// Compose's ComposeUiNode constructor and property setters under the obfuscated names the
// compiled code uses.
package b2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Node
import androidx.compose.foundation.layout.pressableBy
import androidx.compose.ui.Modifier

object i_2 {
    @JvmField
    val b: () -> Node = { Node("Layout") }

    @JvmField
    val c: Node.(Modifier) -> Unit = { pressableBy(it) }

    @JvmField
    val e: Node.(Map<CompositionLocal<*>, Any?>) -> Unit = { locals = it }

    @JvmField
    val f: Node.(Any?) -> Unit = {
        measurePolicy = it
        // A layout of the foundation's policies shows as what it is: a Box, Column or Row.
        (it as? androidx.compose.ui.layout.LayoutKind)?.let { policy -> kind = policy.kind }
    }

    @JvmField
    val i: Node.(Int) -> Unit = { compositeKeyHash = it }
}
