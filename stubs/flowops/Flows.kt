// kotlinx.coroutines' transformLatest flow (ChannelFlowTransformLatest) under the name the
// compiled code makes it by: each new value cancels the transform of the last one; and a
// collector that keeps nothing.
package flowops

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LatestTransformFlow(
    transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
    source: Any,
    context: kotlin.coroutines.CoroutineContext,
    capacity: Int,
    onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow,
) : Flow<Any?> by (source as Flow<Any?>).transformLatest({ transform(this, it) }), fj.f {
    override suspend fun a(collector: Any?): Any? {
        collect(collector as FlowCollector<Any?>)
        return Unit
    }
}

object DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
