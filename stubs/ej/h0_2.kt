// kotlinx.coroutines' flow terminal operators under their obfuscated holder.
package ej

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object h0_2 {
    /** Collects [flow] into [collector] (Flow.collect). */
    @Suppress("UNCHECKED_CAST")
    suspend fun k(flow: Any, collector: Any): Any? {
        (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
        return Unit
    }
}
