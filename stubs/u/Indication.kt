// Compose's indication under the obfuscated names the compiled code uses: an indication makes its
// instance for an interaction source ([j0_2.b]), which the indication element carries.
package u

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

interface j0_2 {
    fun b(source: MutableInteractionSource, composer: Composer): Any?
}

data class m0_2(@JvmField val a: Any?) : androidx.compose.ui.Modifier.Element
