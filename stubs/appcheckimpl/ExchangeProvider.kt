// Stand-in for the part that App Check's providers share: each gets an attestation (a debug
// secret, a Play Integrity or a reCAPTCHA token) and exchanges it with the back end for an App
// Check token on a background executor.
package appcheckimpl

import appcheckserver.AppCheckServer
import app.tasks.TopicContinuation
import apptoken.AppToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import exchange.TokenExchangeRequest
import org.json.JSONObject
import provider.TokenProvider
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class ExchangeProvider(
    @JvmField val app: FirebaseApp,
    private val variant: Int,
    private val method: String,
) : TokenProvider {
    @JvmField
    val executor: Executor = background

    /** The attestation: a Play Integrity response, or a debug or reCAPTCHA token. */
    protected abstract fun attestation(): Task<Any?>

    /** The attestation exchanged by the providers' continuation (variant 0 Play Integrity, 1 debug, else reCAPTCHA), then read as a token. */
    override fun getToken(): Task<AppToken> = attestation().onSuccessTask(executor, TopicContinuation(this, false, variant))
        .onSuccessTask(executor) { Tasks.forResult(AppToken.from(it as ExchangeResponse)) }

    // The app's network client is ads/SharePlusHandler.kt kind 20 (exchangeToken), and the answer's
    // reader PluginCallbackHandler.then(RawToken); until those files come into the build, the
    // request goes to the back end stand-in here and its answer is read as that client reads it.
    fun exchange(request: TokenExchangeRequest): ExchangeResponse {
        val options = app.options
        val answer = AppCheckServer.exchange(options.projectId.orEmpty(), options.applicationId, options.apiKey, method, String(request.toJsonBytes()))
        if (answer.code !in 200..299) {
            val error = JSONObject(JSONObject(answer.body).optString("error"))
            throw FirebaseException("Error returned from API. code: " + error.optInt("code") + " body: " + error.optString("message"))
        }
        val json = JSONObject(answer.body)
        return ExchangeResponse().apply {
            token = json.optString("token").ifEmpty { null }
            timeToLive = json.optString("ttl").ifEmpty { null }
        }
    }

    companion object {
        @JvmField
        val background: Executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "app-check").apply { isDaemon = true } }
    }
}
