// Compose helpers under the obfuscated names the compiled code calls.
package q0

import androidx.compose.ui.graphics.Color

object a_2 {
    /** Appends the colour packed in [color], then [suffix]. */
    @JvmStatic
    fun r(color: Long, builder: StringBuilder, suffix: String) {
        builder.append(Color(color)).append(suffix)
    }
}
