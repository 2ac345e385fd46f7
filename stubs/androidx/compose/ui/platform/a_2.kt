// Compose's testTag modifier under the obfuscated name the compiled code calls.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, tag: String) = modifier.record("testTag", tag)
}
