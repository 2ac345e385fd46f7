/*
 * Composable lambda whose body depends on variant. Variant 0 draws R.drawable.error through
 * m0.y0_2.a and variant 1 emits nothing. Variant 2 calls oc.h_2.K with q0.z_2.C(1), and any other
 * value calls oc.h_2.L with the same flags. The companion keeps shared instances for variants 0, 1
 * and 3.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import com.apps4av.avaremp.beta.R
import kotlin.jvm.internal.Lambda

class IconLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val variant: Int

    constructor(arity: Int, variant: Int) : super(arity) {
        this.variant = variant
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, variant: Int, flag: Boolean) : super(2) {
        this.variant = variant
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                // When the low two bits of the second argument equal 2 and composer.B() returns
                // true, composer.S() runs instead of the drawing call.
                if (((o1 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    m0.y0_2.a(h8.a_2.R(R.drawable.error, composer), null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                }
                return Unit
            }
            2 -> {
                val composer = o as Composer
                oc.h_2.K(q0.z_2.C(1), composer)
                return Unit
            }
            else -> {
                val composer = o as Composer
                oc.h_2.L(q0.z_2.C(1), composer)
                return Unit
            }
        }
    }

    companion object {
        /** Shows the error icon. */
        @JvmField
        val ERROR_ICON = IconLambda(2, 0)

        /** Renders nothing. */
        @JvmField
        val EMPTY = IconLambda(2, 1)

        /**
         * Variant 3 falls into the else branch, so it calls oc.h_2.L.
         */
        @JvmField
        val ICON_SPACER = IconLambda(2, 3)
    }
}
