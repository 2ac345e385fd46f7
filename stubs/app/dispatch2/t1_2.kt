// Material 3's TextButton as compiled, under the obfuscated name the code calls.
package app.dispatch2

import androidx.compose.material3.emitButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object t1_2 {
    /**
     * TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); [defaults]
     * marks the arguments left out (4: enabled, which is then true).
     */
    @JvmStatic
    fun g(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
        content: y0.c_2, composer: Composer, changed: Int, defaults: Int
    ) = emitButton(onClick, modifier ?: Modifier, enabled || defaults and 4 != 0) {
        content.invoke(z.x0_2, composer, 0)
    }
}
