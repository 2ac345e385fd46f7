package dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the purchases plug-in runs its background work in. */
object IoDispatcher {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
