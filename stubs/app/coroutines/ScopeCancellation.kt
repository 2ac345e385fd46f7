// Cancelling a coroutine scope (kotlinx.coroutines) under the name app/lambdas/DispatchLambda.kt 6 calls.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object ScopeCancellation {
    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
