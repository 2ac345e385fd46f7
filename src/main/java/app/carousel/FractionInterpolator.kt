/*
 * Produces a Dp by passing a start value taken from bounds.j, an end value from bounds.i and the
 * current fraction from a State to ri.a_2.O. The kind tag picks which field of each side is used:
 * b for 0, e for 1, and a for anything else.
 */
package app.carousel

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.checkout2.s_2

class FractionInterpolator(
    private val bounds: s_2,
    private val fractionState: State<*>,
    private val kind: Int,
) : () -> Dp {
    override fun invoke(): Dp {
        return when (kind) {
            0 -> {
                // The State must hold a Number; it is read on every call, so the result reflects
                // its current value.
                val f = ri.a_2.O(
                    bounds.j.b, bounds.i.b,
                    (fractionState.value as Number).toFloat()
                )
                Dp(f)
            }
            1 -> {
                val start = bounds.j.e
                // A null e on either side becomes 0f, so kind 1 still returns a Dp when a value is
                // missing.
                val startValue = start?.value ?: 0f
                val end = bounds.i.e
                val endValue = end?.value ?: 0f
                val f = ri.a_2.O(startValue, endValue, (fractionState.value as Number).toFloat())
                Dp(f)
            }
            else -> {
                val f = ri.a_2.O(
                    bounds.j.a, bounds.i.a,
                    (fractionState.value as Number).toFloat()
                )
                Dp(f)
            }
        }
    }
}
