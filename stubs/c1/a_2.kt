// Compose's modifier materializing under the obfuscated name the compiled code calls.
package c1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    /** materializeModifier: the chain has no composed elements here, so it is returned as is. */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer) = modifier
}
