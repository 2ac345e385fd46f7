// kotlinx.coroutines' scope builders under their obfuscated holder, handing on to the real ones.
package bj

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object g0_2 {
    /**
     * Launches [block], a suspend lambda taking a scope and a continuation, in [scope] (launch);
     * [defaults] tells which of the arguments before it were left out.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(scope: d0_2, context: CoroutineContext?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            val receiver = b(coroutineContext)
            suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?).invoke(receiver, it) }
        }

    /** A scope for [context] (CoroutineScope(context)). */
    @JvmStatic
    fun b(context: CoroutineContext): d0_2 = object : d0_2 {
        override val coroutineContext: CoroutineContext =
            if (context[Job] != null) context else context + Job()
    }

    /** coroutineScope: runs [block], a suspend lambda taking a scope and a continuation, in a child scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun i(block: Any): Any? = kotlinx.coroutines.coroutineScope {
        val receiver = b(coroutineContext)
        suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?).invoke(receiver, it) }
    }

    /** Cancels [scope] (CoroutineScope.cancel). */
    @JvmStatic
    fun f(scope: d0_2, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
