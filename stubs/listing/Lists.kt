// Names a merged list body uses in this package, whose identities no caller settles: a list
// state, a defaults holder whose spec is read and dropped, and a callback that keeps the size of
// the layout it is given in its state.
package listing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

open class ListState

object ListDefaults {
    @JvmField
    val spec: Any? = null
}

class SizeCallback(val density: Density, val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (p1 is LayoutCoordinates) state.value = z2.l_2(p1.k())
        return Unit
    }
}
