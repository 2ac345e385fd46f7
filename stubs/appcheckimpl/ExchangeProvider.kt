// Stand-in for the part that App Check's providers share: each gets an attestation (a debug
// secret, a Play Integrity or a reCAPTCHA token) and exchanges it with the back end for an App
// Check token on a background executor.
package appcheckimpl

import ads.SharePlusHandler
import appcheckserver.AppCheckEndpoint
import app.tasks.PluginCallbackHandler
import app.tasks.TopicContinuation
import apptoken.AppToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import exchange.TokenExchangeRequest
import provider.TokenProvider
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class ExchangeProvider(
    @JvmField val app: FirebaseApp,
    private val variant: Int,
) : TokenProvider {
    @JvmField
    val executor: Executor = background

    /** The attestation: a Play Integrity response, or a debug or reCAPTCHA token. */
    protected abstract fun attestation(): Task<Any?>

    /** The attestation exchanged by the providers' continuation (variant 0 Play Integrity, 1 debug, else reCAPTCHA), then read as a token by the first commit's PluginCallbackHandler. */
    @Suppress("UNCHECKED_CAST")
    override fun getToken(limitedUse: Boolean): Task<AppToken> = attestation().onSuccessTask(executor, TopicContinuation(this, limitedUse, variant))
        .onSuccessTask(executor, PluginCallbackHandler(0)) as Task<AppToken>

    /** The app's network client (ads/SharePlusHandler.kt kind 20) and its retry state between calls. */
    private val networkClient by lazy { SharePlusHandler(app) }
    private val retryState = RetryState()

    init {
        AppCheckEndpoint.install()
    }

    /** The request exchanged by the network client with the back end for the token type (2 debug, 3 Play Integrity, 4 reCAPTCHA). */
    fun exchange(request: TokenExchangeRequest, tokenType: Int): ExchangeResponse =
        networkClient.exchangeToken(request.toJsonBytes(), tokenType, retryState)

    companion object {
        @JvmField
        val background: Executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "app-check").apply { isDaemon = true } }
    }
}
