// Kotlin's ContinuationImpl under its obfuscated name: a compiled suspend function's state machine.
// Resuming it runs invokeSuspend with the value, or a ci.m_2 failure, until it completes without
// suspending; then its completion is resumed with the outcome, as the real runtime does.
package ii

import ci.m_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(@JvmField val completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        var current = this
        var outcome = result
        while (true) {
            val completion = current.completion!!
            outcome = try {
                val value = current.invokeSuspend(outcome.exceptionOrNull()?.let(::m_2) ?: outcome.getOrNull())
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            if (completion !is c_2) {
                completion.resumeWith(outcome)
                return
            }
            current = completion
        }
    }
}
