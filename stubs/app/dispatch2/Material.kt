// Material 3 names under the other obfuscated names the compiled code uses in this package: the
// content colour's composition local (black by default), and the circular progress indicator.
package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); it emits a progress node. */
object r1_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
        composer.emit(Node("CircularProgressIndicator", modifier ?: Modifier))
    }
}

object n0_2 {
    @JvmField
    val a = staticCompositionLocalOf { j1.q_2(j1.q_2.b) }
}
