// Stand-in for App Check's debug provider: its attestation is the debug secret, the one the app
// gives (through a DebugSecretProvider component) or else one it makes once and keeps in the
// app's preferences, logging it so that it can be allowed in the console.
package debug

import android.content.Context
import android.util.Log
import appcheckimpl.ExchangeProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class DebugTokenProvider(app: FirebaseApp, private val secrets: DebugSecretProvider?) :
    ExchangeProvider(app, 1) {
    override fun attestation(): Task<Any?> = Tasks.call(executor) {
        secrets?.getDebugSecret() ?: run {
            val preferences = app.applicationContext.getSharedPreferences("com.google.firebase.appcheck.debug.store." + app.name, Context.MODE_PRIVATE)
            preferences.getString("debug_secret", null) ?: UUID.randomUUID().toString().also {
                preferences.edit().putString("debug_secret", it).apply()
                Log.d("DebugAppCheckProvider", "Enter this debug secret into the allow list in the Firebase Console for your project: $it")
            }
        }
    }
}

/** Stand-in for App Check's InternalDebugSecretProvider: a debug secret that the app sets. */
fun interface DebugSecretProvider {
    fun getDebugSecret(): String?
}
