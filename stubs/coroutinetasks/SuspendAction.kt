// The purchases SDK's Block Store backup (kind 16): an anonymous user id that has purchases is
// stored in Block Store, unless one is stored already (ConfigurableHelper's storeUserId).
package coroutinetasks

import app.internal.helpers.ConfigurableHelper
import kotlinx.coroutines.CoroutineScope

class SuspendAction(private val helper: ConfigurableHelper, private val userId: String, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ConfigurableHelper.storeUserId(helper, ConfigurableHelper.retrieveBlockstoreData(helper), userId)
}
