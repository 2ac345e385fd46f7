// kotlinx.coroutines' flow pieces under the obfuscated names the compiled code uses: a flow that
// is collected (f.a), transformLatest over a source (flowops.LatestTransformFlow), and a
// collector counting an interaction source's presses (j, kind 2: presses in progress; hovers and
// focus, second and third, never come here).
package fj

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

interface f {
    suspend fun a(collector: Any?): Any?
}

class j(
    @JvmField val first: kotlin.jvm.internal.v_2,
    @JvmField val second: kotlin.jvm.internal.v_2,
    @JvmField val third: kotlin.jvm.internal.v_2,
    @JvmField val node: u.t_2,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PressInteraction.Press -> first.element++
            is PressInteraction.Release, is PressInteraction.Cancel -> first.element--
        }
    }
}
