// Compose's size modifiers under the obfuscated names the compiled code uses.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object d_2 {
    /** fillMaxWidth() as one shared element. */
    @JvmField
    val c = Modifier.fillMaxWidth()
}
