// Compose's drawing modifiers under the obfuscated names the compiled code calls: drawBehind and
// drawWithContent record their block on the chain; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Any?) = modifier.record("drawBehind", onDraw)

    @JvmStatic
    fun c(modifier: Modifier, onDraw: Any?) = modifier.record("drawWithContent", onDraw)
}
