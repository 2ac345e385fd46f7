// Material 3's Icon as compiled, under the obfuscated names the code calls: it emits an icon node
// described by its content description, or else by what its painter or vector names.
package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.VectorPainter

object y0_2 {
    /** Icon(painter, contentDescription, modifier, tint); [defaults] marks the arguments left out. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.emit(Node("Icon", modifier ?: Modifier).apply { description = contentDescription ?: painter.description })

    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun b(image: p1.f, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        a(VectorPainter(image), contentDescription, modifier, tint, composer, changed, defaults)
}
