/*
 * Runs a stored block once like BlockCoroutine, but as a ContinuationImpl built with an explicit
 * context, so the block and anything it suspends on see that context. label moves from 0 to 1 to
 * 2, and any further resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The same as [BlockCoroutine], but it runs in the given [CoroutineContext].
 */
internal class ScopedBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<*, *, *>,
    val receiver: Continuation<*>,
) : ContinuationImpl(completion, context) {
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            // Reached only after the block suspended and then resumed this continuation; its value
            // or failure completes completion.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
