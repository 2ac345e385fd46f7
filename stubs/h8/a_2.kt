// One holder name that R8 gave statics of two libraries: Compose's painterResource and Kotlin's
// collection builders, under the obfuscated names the compiled code calls.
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

    /** listOf(element). */
    @JvmStatic
    fun K(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

    /** listOf(vararg elements). */
    @JvmStatic
    fun L(vararg elements: Any?): List<Any?> = elements.asList()
}
