/*
 * A one-argument lambda over a shared u.k1_2 state, keyed by kind: kinds 0 and 1 pass the given
 * Modifier to of.a_2.L, kinds 2 to 4 apply of.a_2.L to the Modifier companion and add a layout
 * weight of 1, and any other kind treats the argument as a numeric delta that moves the value held
 * in state.a.
 */
package app.billing2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class WeightedLambda(@JvmField val state: u.k1_2, @JvmField val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> of.a_2.L(p1 as Modifier, state)
            1 -> of.a_2.L(p1 as Modifier, state)
            2 -> {
                p1 as Modifier
                // The chain starts from the Modifier companion, not from p1, so p1 is used only
                // for the cast check.
                val x = of.a_2.L(Modifier, state)
                val weight = 1.0f
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                // The weight is fixed at 1.0f, so the require always passes and the
                // Float.MAX_VALUE cap leaves 1.0f unchanged; true is passed as the fill flag.
                x.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            }
            3 -> {
                p1 as Modifier
                val x = of.a_2.L(Modifier, state)
                val weight = 1.0f
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                x.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            }
            4 -> {
                p1 as Modifier
                val x = of.a_2.L(Modifier, state)
                val weight = 1.0f
                require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
                x.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            }
            else -> {
                // Applies the delta clamped to the scroll range and carries the fractional remainder over.
                val delta = (p1 as Number).toFloat()
                // Adds the incoming delta to the current value in state.a and to the fractional
                // remainder stored in state.e.
                val f = delta + state.a.h() + state.e
                // Worked example: a=10, e=0.3, delta=5.4 and d=12 give f=15.7, which is clamped to
                // 12, so b is false, f2=2, a becomes 12, e becomes 0 and 2 is returned.
                val l1 = of.b_2.h(f, 0.0f, state.d.h())
                val b = f == l1
                val f2 = l1 - state.a.h()
                val l = Math.round(f2)
                state.a.i(state.a.h() + l)
                // Worked example: a=10, e=0.3 and delta=1.2 give f2=1.5, which rounds to 2, so a
                // becomes 12 and e becomes -0.5.
                state.e = f2 - l
                // Without clamping the full delta is returned, and with clamping only the moved
                // amount f2 is returned.
                if (!b) f2 else delta
            }
        }
    }
}
