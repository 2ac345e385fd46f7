/*
 * Holds the arguments for one of.b_2.d call and replays them with the Composer on each invoke,
 * passing changed with bit 0 set through q0.z_2.C.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val type: ButtonType,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val flags = q0.z_2.C(changed or 1)
        val defaults = this.defaults
        of.b_2.d(type, modifier, color, composer, flags, defaults)
        return Unit
    }
}
