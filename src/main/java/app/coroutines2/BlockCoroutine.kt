/*
 * Runs a stored block once as a small state machine driven by label: the first resume calls the
 * block with receiver and this continuation, and if the block suspends, its later resume of this
 * object delivers the outcome that completes completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that calls [block] with [receiver] when first resumed and then completes with the
 * block's result.
 */
internal class BlockCoroutine(
    completion: Continuation<Any?>,
    val receiver: Continuation<*>,
    val block: Function2<*, *, *>,
) : RestrictedContinuationImpl(completion) {
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed to the first resume, so the block never runs.
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
