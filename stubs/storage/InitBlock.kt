// DataStore's one-time initialisation under its coordinator's lock: each init task of the
// initialiser (ConfigurableHelper kind 26's tertiary) runs with the store, then the state is read.
package storage

import app.internal.helpers.ConfigurableHelper

class InitBlock(private val store: StoreImpl, private val initializer: ConfigurableHelper, private val completion: Any?) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        for (task in initializer.tertiary as List<*>) (task as suspend (Any?) -> Any?).invoke(store)
        return StoreImpl.readState(store, true)
    }
}
