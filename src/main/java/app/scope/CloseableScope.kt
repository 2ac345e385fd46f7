/*
 * Coroutine scope that can be closed: close cancels the Job in its context, which stops the
 * coroutines launched in it.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

class CloseableScope(override val coroutineContext: CoroutineContext): AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
