// Material 3's IconButton as compiled, under the name the code calls.
package app.dispatch2

import androidx.compose.material3.emitButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MaterialButton {
    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content); [defaults]
     * marks the arguments left out (4: enabled, which is then true).
     */
    @JvmStatic
    fun iconButton(
        onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: y0.c_2, composer: Composer, changed: Int, defaults: Int
    ) = emitButton({ onClick?.invoke() }, modifier ?: Modifier, enabled || defaults and 4 != 0) {
        content.invoke(composer, 0)
    }
}
