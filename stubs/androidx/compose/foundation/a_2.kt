// Compose's foundation modifiers under the obfuscated names the compiled code calls: clickable
// makes the node pressable; a background is recorded.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.record

object a_2 {
    /** background(color, shape), the colour packed. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape) = modifier.record("background", Color(color), shape)

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); [defaults] marks what was left out. */
    @JvmStatic
    fun d(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, onClick: (() -> Any?)?, defaults: Int) =
        modifier.then(ClickableElement(enabled || defaults and 4 != 0) { onClick?.invoke() })

    /** clickable(enabled, onClickLabel, onClick); [defaults] marks what was left out. */
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, defaults: Int) =
        modifier.then(ClickableElement(enabled || defaults and 1 != 0) { onClick() })
}
