// DataStore's store as its one-time initialiser uses it: the coordinator whose lock runs a block
// alone, the state it holds, and a read of its state from where it is kept.
package storage

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class StoreState

class StateHolder(initial: StoreState) {
    @Volatile
    @JvmField
    var value = initial

    fun update(state: StoreState) {
        value = state
    }
}

class StoreCoordinator {
    private val mutex = Mutex()

    suspend fun <T> lock(block: suspend () -> T): T = mutex.withLock { block() }
}

class StoreImpl(private val read: suspend () -> StoreState) {
    @JvmField
    val state = StateHolder(StoreState())

    private val coordinator = StoreCoordinator()

    fun coordinator() = coordinator

    companion object {
        @JvmStatic
        suspend fun readState(store: StoreImpl, requireLock: Boolean): StoreState = store.read()
    }
}
