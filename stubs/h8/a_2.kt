// Compose functions under the obfuscated holder the compiled code calls.
package h8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

object a_2 {
    /** painterResource(id): a painter of the app's drawable [id], named by its entry name. */
    @JvmStatic
    fun R(id: Int, composer: Composer) = composer.cache(false) {
        ResourcePainter(id, composer.consume(LocalContext).resources.getResourceEntryName(id))
    }
}
