// A modifier block that the paywall library's stack applies when an
// item fills the stack's axis: the stack then fills that axis too (kind 7 the width of a row,
// kind 8 the height of a column).
package c2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.record

class FillAxisModifier(@JvmField val fillState: MutableState<Boolean>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(modifier: Any?): Any? =
        if (kind == 7) (modifier as Modifier).fillMaxWidth() else (modifier as Modifier).record("fillMaxHeight")
}
