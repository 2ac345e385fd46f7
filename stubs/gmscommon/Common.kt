// Play services' common helpers under the names Firebase Auth and the back up store use:
// argument checks, a provider that makes its value once, and reCAPTCHA Enterprise verification.
package gmscommon

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

object ArgChecks {
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")

    @JvmStatic
    fun notEmpty(value: String?, message: String): String {
        require(!value.isNullOrEmpty()) { message }
        return value
    }
}

class CachedProvider(private val make: () -> Any?) {
    private val value by lazy(make)

    fun get(): Any? = value
}

/** Gets reCAPTCHA Enterprise tokens for Firebase Auth's calls, with the site key of the app's project. */
class RecaptchaVerifier(private val app: FirebaseApp, private val auth: FirebaseAuth) {
    fun verify(tenantId: String?, forceRefresh: Boolean, action: RecaptchaAction?): Task<Any?> =
        Tasks.forResult(recaptcha.RecaptchaEnterprise.execute(app.options.projectId + "/" + (tenantId ?: "") + "/" + action?.action))
}
