// kotlinx.coroutines' flow pieces under the obfuscated names the compiled code uses: mapLatest's
// transform (t_2: each value mapped by a compiled suspend block and emitted), and a collector
// counting an interaction source's presses (e_2, kind 7).
package ej

import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class t_2(private val transform: Any, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(suspendCoroutineUninterceptedOrReturn<Any?> { (transform as (Any?, Any?) -> Any?)(value, it) })
    }
}

class e_2(@JvmField val kind: Int, @JvmField val counter: kotlin.jvm.internal.v_2, @JvmField val owner: we.j1_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PressInteraction.Press -> counter.element++
            is PressInteraction.Release, is PressInteraction.Cancel -> counter.element--
        }
    }
}
