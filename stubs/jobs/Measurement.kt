// kotlinx.coroutines' async in the form the compiled code calls: a set bit 1 of mask takes the
// default context.
package jobs

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object Measurement {
    @JvmStatic
    fun <T> async(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext, block = block)
}
