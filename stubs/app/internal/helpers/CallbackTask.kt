// The purchases SDK's Block Store helper runs its callback on the main scope with this block.
package app.internal.helpers

import kotlinx.coroutines.CoroutineScope

class CallbackTask(private val callback: () -> Unit, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback()
}
