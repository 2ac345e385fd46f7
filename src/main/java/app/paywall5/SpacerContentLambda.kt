/*
 * Composable lambda that calls o1.b_2.h with the stored color and q0.z_2.C(7); tag and the second
 * argument are never read.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

@Suppress("UNUSED_PARAMETER")
class SpacerContentLambda(tag: Int, @JvmField val color: Long) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, changed: Any?): Any? {
        val composer = o as Composer
        val flags = q0.z_2.C(7)
        o1.b_2.h(color, composer, flags)
        return Unit
    }
}
