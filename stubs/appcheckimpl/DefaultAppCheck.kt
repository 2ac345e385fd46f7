// Stand-in for App Check itself (DefaultFirebaseAppCheck): one per FirebaseApp, with the installed
// provider, the cached token, the auto-refresh setting and the listeners told of each new token.
// Tokens are kept in memory only, so the stored-token load (pendingTask) is complete at once.
package appcheckimpl

import apptoken.AppToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import debug.DebugSecretProvider
import debug.DebugTokenProvider
import fallback.FallbackProvider
import provider.TokenProvider
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class DefaultAppCheck(@JvmField val application: FirebaseApp) : appcheck.AppCheckTokenSource {
    @Volatile
    @JvmField
    var provider: TokenProvider? = null

    @Volatile
    @JvmField
    var cachedToken: AppToken? = null

    @JvmField
    val refreshManager = RefreshManager()

    @JvmField
    val executor: Executor = ExchangeProvider.background

    @JvmField
    val pendingTask: Task<Void?> = Tasks.forResult(null)

    private val listeners = CopyOnWriteArrayList<TokenChangeListener>()

    /** The heart beat source that the exchange's requests report. */
    @JvmField
    val heartBeatProvider = com.google.firebase.inject.Provider<Any?> {
        heartbeat.DefaultHeartBeatSource(application.applicationContext, executor, "fire-app-check")
    }

    /** A token result for another Firebase SDK's request: the token, or a placeholder with the error. */
    fun getToken(forceRefresh: Boolean): Task<TokenResult> =
        pendingTask.continueWithTask(executor, appcheck.TokenContinuation(this, forceRefresh, 1)).continueWith { task ->
            if (task.isSuccessful) TokenResult(task.result.token, null) else TokenResult(TokenResult.PLACEHOLDER, task.exception)
        }

    fun installProviderFactory(factory: ProviderFactory) {
        provider = factory.create(application)
        refreshManager.autoRefreshEnabled = application.settingsProvider.get().let { synchronized(it) { it.enabled } }
    }

    fun addListener(listener: TokenChangeListener) = listeners.add(listener)

    fun removeListener(listener: TokenChangeListener) = listeners.remove(listener)

    /** A new token from the provider, kept as the cached token and told to the listeners. */
    fun fetchTokenFromProvider(): Task<AppToken> = provider!!.getToken(false).onSuccessTask(executor) { token ->
        cachedToken = token
        listeners.forEach { it.onTokenChanged(token) }
        Tasks.forResult(token)
    }

    class RefreshManager {
        @Volatile
        @JvmField
        var autoRefreshEnabled = false
    }
}

class TokenResult(@JvmField val token: String, @JvmField val error: Exception?) {
    companion object {
        /** The token sent when there is none: {"error":"UNKNOWN_ERROR"} in Base64. */
        const val PLACEHOLDER = "eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ=="
    }
}

fun interface TokenChangeListener {
    fun onTokenChanged(token: AppToken)
}

/** Stand-in for AppCheckProviderFactory. */
fun interface ProviderFactory {
    fun create(app: FirebaseApp): TokenProvider
}

/** Registers App Check and its debug and Play Integrity providers as components of each app. */
class AppCheckRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(
        Component.of(DefaultAppCheck::class.java) { DefaultAppCheck(it.get(FirebaseApp::class.java)) },
        Component.of(DebugTokenProvider::class.java) { container ->
            val app = container.get(FirebaseApp::class.java)
            DebugTokenProvider(app, runCatching { app.get(DebugSecretProvider::class.java) }.getOrNull())
        },
        Component.of(FallbackProvider::class.java) { FallbackProvider(it.get(FirebaseApp::class.java)) },
    )
}
