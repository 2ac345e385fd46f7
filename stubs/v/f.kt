// Compose's context menu scope under the obfuscated name the compiled code uses: items are added
// with [b], each a label, whether it is enabled and its action, and [a] emits them as pressable
// text nodes in a column.
package v

import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

class f {
    class Item(val label: Any?, val enabled: Boolean, val onClick: () -> Any?)

    @JvmField
    val a = ArrayList<Item>()

    /** Emits the items, with the menu's [config]. */
    fun a(config: Any?, composer: Composer, changed: Int) = layoutNode("ContextMenu", Modifier) {
        a.forEach { item ->
            val label = item.label
            composer.emit(Node("Text").apply {
                text = if (label is g0.p_2) composer.consume(LocalContext).getString(label.labelId) else label.toString()
                enabled = item.enabled
                onClick = { item.onClick() }
            })
        }
    }

    companion object {
        /** item(label, enabled, onClick) */
        @JvmStatic
        fun b(scope: f, label: Any?, enabled: Boolean, onClick: () -> Any?) {
            scope.a.add(Item(label, enabled, onClick))
        }
    }
}

/** A context menu's configuration; no member of it is read. */
interface a_2

