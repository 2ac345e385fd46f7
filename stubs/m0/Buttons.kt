// Material 3's Button and its colours as compiled, under the obfuscated names the code calls.
package m0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.emitButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object y_2 {
    /** ButtonDefaults.buttonColors(containerColor, contentColor), the colours packed. */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer, changed: Int) =
        ButtonColors(Color(containerColor), Color(contentColor))
}

object t1_2 {
    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content);
     * [defaults] marks the arguments left out (4: enabled, which is then true).
     */
    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: y0.c_2, composer: Composer, changed: Int, defaults: Int
    ) = emitButton({ onClick() }, modifier ?: Modifier, enabled || defaults and 4 != 0) {
        content.invoke(z.x0_2, composer, 0)
    }
}
