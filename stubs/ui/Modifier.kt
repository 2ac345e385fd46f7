// Compose's Modifier under the names the code uses in this package: the empty one, and a
// wrapping whose identity no caller settles.
package ui

import androidx.compose.ui.record

typealias Modifier = androidx.compose.ui.Modifier

/** The empty modifier, as compiled code reaches it. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}

/** A modifier made by a block whose identity no caller settles; the block is kept on the chain. */
object Modifiers {
    @JvmStatic
    fun wrap(modifier: Modifier, block: Any?) = modifier.record("wrap", block)
}
