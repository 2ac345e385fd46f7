// Compose's platform composition locals under the obfuscated names the compiled code uses: the
// window's information ([t], whose [g2.a] says whether the window has focus) and the density
// ([h]); [a] provides an owner's locals to [content], which it composes.
package c2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** WindowInfo: [a] holds whether the window has focus. */
class g2 {
    @JvmField
    val a: MutableState<Any?> = mutableStateOf(true)
}

/** An owner of a composition's Android locals, and the view one is made for. */
interface y_2

object s1_2 {
    @JvmField
    val t = staticCompositionLocalOf { g2() }

    @JvmField
    val h = androidx.compose.ui.platform.LocalDensity

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(owner: Any?, uriHandler: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        (content as (Any?, Any?) -> Any?)(composer, 0)
    }
}
