/*
 * Captures an item list, a model, a click callback, four colors and changed flags, and forwards
 * them with the Composer to o2.b_2.p on each invoke. The flags are changed with bit 0 set, passed
 * through q0.z_2.C, and the second argument is never read.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class ItemListContentLambda(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val model: hf.q_2,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val selectedColor: Long,
    @JvmField val normalTextColor: Long,
    @JvmField val normalIconColor: Long,
    @JvmField val subtitleColor: Long,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val flags = q0.z_2.C(changed or 1)
        o2.b_2.p(items, model, onItemClick, selectedColor, normalTextColor, normalIconColor, subtitleColor, composer, flags)
        return Unit
    }
}
