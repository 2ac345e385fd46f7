// Stand-in for androidx.lifecycle's repeatOnLifecycle body (see Lifecycle.kt): [block] runs in
// [scope] each time [lifecycle] reaches [state] and is cancelled when it falls below it, until the
// lifecycle is destroyed.
package androidx.lifecycle

import blocks.LaunchBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LifecycleLambda(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: LaunchBlock,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ignored: CoroutineScope) {
        // Unlike androidx, which throws IllegalArgumentException for state INITIALIZED and runs on
        // Dispatchers.Main.immediate, this stub does neither; with INITIALIZED, upTo gives null,
        // so block never runs.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val mutex = Mutex()
        var launched: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine { done ->
                observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.upTo(state)) {
                        launched = scope.launch { mutex.withLock { coroutineScope { block() } } }
                    } else if (event == Lifecycle.Event.downFrom(state)) {
                        launched?.cancel()
                        launched = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) done.resume(Unit)
                }
                lifecycle.addObserver(observer!!)
            }
        } finally {
            launched?.cancel()
            observer?.let(lifecycle::removeObserver)
        }
    }
}
