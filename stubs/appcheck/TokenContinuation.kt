// Stand-in for App Check's token request (getAppCheckToken's continuation on the stored-token
// load): the cached token while it is valid and no refresh is forced, else a new one from the
// installed provider; with no provider, a failure.
package appcheck

import appcheckimpl.DefaultAppCheck
import apptoken.AppToken
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class TokenContinuation(
    private val appCheck: DefaultAppCheck,
    private val forceRefresh: Boolean,
    private val kind: Int,
) : Continuation<Void?, Task<AppToken>> {
    override fun then(task: Task<Void?>): Task<AppToken> {
        val cached = appCheck.cachedToken
        if (!forceRefresh && cached != null && cached.isValid()) return Tasks.forResult(cached)
        if (appCheck.provider == null) return Tasks.forException(FirebaseException("No AppCheckProvider installed."))
        return appCheck.fetchTokenFromProvider()
    }
}
