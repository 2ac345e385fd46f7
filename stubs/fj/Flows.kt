// kotlinx.coroutines' flow pieces under the obfuscated names the compiled code uses: a flow that
// is collected (f.a), transformLatest over a source (k_2: each new value cancels the transform of
// the last one), and a collector counting an interaction source's presses (j, kind 2: presses in
// progress; hovers and focus, second and third, never come here).
package fj

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

interface f {
    suspend fun a(collector: Any?): Any?
}

@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class k_2(
    transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
    source: Any,
    context: kotlin.coroutines.CoroutineContext,
    capacity: Int,
    onBufferOverflow: dj.a_2,
) : f {
    private val flow: Flow<Any?> = (source as Flow<Any?>).transformLatest { transform(this, it) }

    override suspend fun a(collector: Any?): Any? {
        flow.collect(collector as FlowCollector<Any?>)
        return Unit
    }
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
