// The restart of the legacy footer's link button (o1.b_2.b) with the arguments it had.
package jf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LegacyFooterLinkButtonRestart(
    private val color: Long, private val modifier: Modifier?, private val textIds: IntArray, private val onClick: () -> Unit, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        o1.b_2.b(color, modifier, textIds, onClick, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}
