// Stand-in for App Check's Play Integrity provider: its attestation is an integrity token for the
// app's package.
package fallback

import appcheckimpl.ExchangeProvider
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManager
import com.google.firebase.FirebaseApp
import java.util.UUID

class FallbackProvider(app: FirebaseApp) : ExchangeProvider(app, 0) {
    @Suppress("UNCHECKED_CAST")
    override fun attestation(): Task<Any?> =
        IntegrityManager.requestIntegrityToken(app.applicationContext.packageName, UUID.randomUUID().toString()) as Task<Any?>
}
