/*
 * Forwards model, color and secondaryColor with the Composer to o2.b_2.l on each invoke, passing
 * changed with bit 0 set through q0.z_2.C.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class StyledContentLambda(
    @JvmField val model: hf.q_2,
    @JvmField val color: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val flags = q0.z_2.C(changed or 1)
        o2.b_2.l(model, color, secondaryColor, composer, flags)
        return Unit
    }
}
