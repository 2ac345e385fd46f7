// Compose's resource readers under the obfuscated names the compiled code calls.
package j8

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object f {
    /** stringResource: the string [id] from the composing context's resources. */
    @JvmStatic
    fun N(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)
}
