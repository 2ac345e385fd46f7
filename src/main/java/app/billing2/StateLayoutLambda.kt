/*
 * Wraps a given Modifier through androidx.compose.ui.layout.a_2.b with a StateMeasureLambda built
 * on the held PaywallState. Kinds 0 and 2 build that measure lambda with kind 1, while kind 1 and
 * every other kind build it with kind 0.
 */
package app.billing2

import androidx.compose.ui.Modifier
import app.paywall2.PaywallState
import kotlin.jvm.internal.Lambda

class StateLayoutLambda(@JvmField val state: PaywallState, @JvmField val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val x = p1 as Modifier
                androidx.compose.ui.layout.a_2.b(x, StateMeasureLambda(state, 1))
            }
            1 -> {
                val x = p1 as Modifier
                androidx.compose.ui.layout.a_2.b(x, StateMeasureLambda(state, 0))
            }
            2 -> {
                val x = p1 as Modifier
                androidx.compose.ui.layout.a_2.b(x, StateMeasureLambda(state, 1))
            }
            else -> {
                val x = p1 as Modifier
                androidx.compose.ui.layout.a_2.b(x, StateMeasureLambda(state, 0))
            }
        }
    }
}
