// kotlinx.coroutines' launch under the holder name the web bridge calls.
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineLauncher {
    /** Launches [block], a suspend lambda taking a scope and a continuation, in [scope]; [defaults] tells which arguments were left out. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startDefault(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?).invoke(this, it) }
        }
}
