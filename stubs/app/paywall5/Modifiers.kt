// Stand-in for the paywall library's semantics blocks: one that sets nothing, so that a
// clear-and-set modifier with it clears the semantics of what it wraps.
package app.paywall5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object Modifiers {
    @JvmField
    val CLEAR_SEMANTICS: (SemanticsPropertyReceiver) -> Any? = {}
}
