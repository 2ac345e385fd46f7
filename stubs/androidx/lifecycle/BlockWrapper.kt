// androidx.lifecycle's block run in its own scope (kind 1), as a mutex-guarded launch runs it.
package androidx.lifecycle

import blocks.LaunchBlock
import kotlinx.coroutines.CoroutineScope

class BlockWrapper(private val block: LaunchBlock, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block(scope)
}
