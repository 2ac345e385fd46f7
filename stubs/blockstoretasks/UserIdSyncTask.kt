// The purchases SDK's Block Store look-up for an anonymous user: the stored data is read (a user id
// found there is the one the SDK's identity manager would switch to; the identity here only tells
// the current id), then the callback runs on the main scope.
package blockstoretasks

import app.internal.helpers.ConfigurableHelper
import kotlinx.coroutines.CoroutineScope

class UserIdSyncTask(private val helper: ConfigurableHelper, private val userId: String, private val callback: () -> Unit, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConfigurableHelper.retrieveBlockstoreData(helper)
        ConfigurableHelper.runCallbackOnMain(helper, callback)
    }
}
