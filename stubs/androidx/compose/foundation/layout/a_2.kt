// Compose's padding modifiers under the obfuscated names the compiled code calls.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

object a_2 {
    @JvmStatic
    fun i(modifier: Modifier, padding: PaddingValues) = modifier.record("padding", padding)
}
