// Compose pieces under the names the code uses in this package: a spacer, and a modifier made
// around a callback and an adapter around a dismiss target, whose identities no caller settles
// (the modifier keeps its callback on the chain).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    /** Spacer(modifier) */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = z.c_2.b(modifier, composer)
}

class CallbackModifier(val callback: ((Any?) -> Any?)?) : Modifier.Element

open class ListDismiss

class ListItemAdapter(val dismiss: ListDismiss?)
