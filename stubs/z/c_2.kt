// Compose's Box with content, Spacer and an arrangement under the obfuscated names the compiled
// code calls.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object c_2 {
    /** An arrangement with no space between children. */
    @JvmField
    val c: Arrangement.HorizontalOrVertical = Arrangement.Top

    /** Box(modifier, contentAlignment, content). */
    @JvmStatic
    fun a(modifier: Modifier, alignment: Alignment, content: y0.c_2, composer: Composer, changed: Int) =
        layoutNode("Box", modifier) { content.invoke(androidx.compose.foundation.layout.BoxScopeInstance, composer, 0) }

    /** Spacer(modifier) */
    @JvmStatic
    fun b(modifier: Modifier, composer: Composer) = layoutNode("Spacer", modifier) {}
}
