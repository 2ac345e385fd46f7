// Stand-in for App Check's reCAPTCHA Enterprise provider factory: the provider's attestation is a
// reCAPTCHA token for the site key.
package recaptcha

import appcheckimpl.ProviderFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import provider.TokenProvider
import trackedprovider.TrackedTokenProvider

class RecaptchaFactory(private val siteKey: String) : ProviderFactory {
    override fun create(app: FirebaseApp): TokenProvider = object : TrackedTokenProvider(app) {
        override fun attestation(): Task<Any?> = Tasks.call(executor) { RecaptchaEnterprise.execute(siteKey) }
    }
}
