// The restart of the legacy footer's separator (o1.b_2.h) with the arguments it had.
package we

import androidx.compose.runtime.Composer

class LegacyFooterSeparatorRestart(private val changed: Int, private val color: Long) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        o1.b_2.h(color, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}
