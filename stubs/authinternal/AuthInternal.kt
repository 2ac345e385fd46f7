// Stand-ins for Firebase Auth's internals: the signed-in user as stored (its app, provider infos,
// token, metadata, second factors, passkeys), a provider info and the metadata read from JSON,
// the step that retries a call with a reCAPTCHA token, and the encrypted storage of the user
// (an AES-GCM keyset per store name, kept in the app's preferences as Tink's keyset manager keeps it).
package authinternal

import android.content.Context
import android.util.Base64
import com.google.android.gms.internal.firebase_auth_api.p1_2
import com.google.android.gms.internal.firebase_auth_api.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.security.SecureRandom

class AuthUser(val app: FirebaseApp, val userInfos: List<UserInfoData>) {
    @JvmField
    var cachedToken: p1_2? = null

    @JvmField
    var anonymousFlag = true

    @JvmField
    var version = "2"

    @JvmField
    var metadata: UserMetadataInfo? = null

    @JvmField
    var passkeys: List<Any?> = emptyList()

    var multiFactorInfo: List<Any?> = emptyList()
        private set

    fun setMultiFactorInfo(factors: List<Any?>) {
        multiFactorInfo = factors
    }
}

class UserInfoData(val userId: String, val providerId: String, val displayName: String?, val email: String?) {
    companion object {
        @JvmStatic
        fun fromJsonString(json: String): UserInfoData = JSONObject(json).let {
            UserInfoData(it.getString("userId"), it.getString("providerId"), it.optString("displayName").ifEmpty { null }, it.optString("email").ifEmpty { null })
        }
    }
}

class UserMetadataInfo(val lastSignInTimestamp: Long, val creationTimestamp: Long) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): UserMetadataInfo? =
            if (json.has("lastSignInTimestamp")) UserMetadataInfo(json.optLong("lastSignInTimestamp"), json.optLong("creationTimestamp")) else null
    }
}

/** Runs the call again with the reCAPTCHA token that the previous task gave. */
class RecaptchaContinuation(private val call: (String?) -> Task<Any?>) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = if (task.isSuccessful) call(task.result as String?) else Tasks.forException(task.exception!!)
}

class StorageCryptoHelper private constructor(context: Context, name: String) {
    @JvmField
    val keysetManager = KeysetManager(context.getSharedPreferences("com.google.firebase.auth.api.crypto.$name", Context.MODE_PRIVATE))

    class KeysetManager(private val preferences: android.content.SharedPreferences) {
        /** The keyset's handle, its key made on first use. */
        @Synchronized
        fun s(): KeysetHandle {
            val stored = preferences.getString("keyset", null)
            val key = stored?.let { Base64.decode(it, Base64.NO_WRAP) } ?: ByteArray(32).also {
                SecureRandom().nextBytes(it)
                preferences.edit().putString("keyset", Base64.encodeToString(it, Base64.NO_WRAP)).apply()
            }
            return KeysetHandle(key)
        }
    }

    class KeysetHandle(private val key: ByteArray) {
        fun getPrimitive(configuration: Any?, type: Class<*>): Any = v4_2(key)
    }

    companion object {
        private val helpers = HashMap<String, StorageCryptoHelper>()

        @JvmStatic
        fun getInstance(context: Context, name: String) = synchronized(helpers) { helpers.getOrPut(name) { StorageCryptoHelper(context, name) } }
    }
}
