/*
 * A task continuation whose variant picks what it does with a previous task's result. Variant 0,
 * variant 1 and every other value each build a TokenExchangeRequest from the received token and
 * the flag. Each then runs a TokenExchangeCall on the target provider's executor and returns that
 * task. A second constructor pairs the flag with a ConfigProvider for lookupTopic, which reads one
 * part of the current config.
 */
package app.tasks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityTokenResponse
import configstore.ConfigProvider
import exchange.TokenExchangeRequest
import failures.TokenFailureListener
import plainprovider.PlainTokenProvider
import tokenprovider.TokenProvider
import trackedprovider.TrackedTokenProvider
import uiconfig.ConfigTopic
import uiconfig.UiConfigPartMap

/**
 * Continuación de Tasks que, según la variante, intercambia el token recibido o busca
 * la parte de configuración de un tema.
 */
class TopicContinuation : SuccessContinuation<Any?, Any?> {
    /**
     * Picks the branch in then; the ConfigProvider constructor always sets it to 3.
     */
    @JvmField
    val variant: Int

    /**
     * Holds a token provider or a ConfigProvider, depending on the constructor; each use casts it
     * to the type that its code path expects.
     */
    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    constructor(provider: TokenProvider, flag: Boolean, variant: Int) {
        this.variant = variant
        this.target = provider
        this.flag = flag
    }

    constructor(flag: Boolean, configProvider: ConfigProvider) {
        this.variant = 3
        this.flag = flag
        this.target = configProvider
    }

    /**
     * Returns the part stored under topic.key() in the current config. It returns null when flag
     * is false, no config is current, the config has no parts, or no entry matches.
     */
    fun lookupTopic(topic: ConfigTopic): UiConfigPartMap? {
        val provider = target as ConfigProvider
        if (flag) {
            val config = provider.currentConfig()
            if (config != null) {
                val parts = config.parts
                if (parts != null) {
                    return parts[topic.key()] as UiConfigPartMap?
                }
            }
        }
        return null
    }

    /**
     * The branches differ in the first number of each request and the number of each call. Only
     * the last one adds a failure listener, run on the provider's listener executor, which
     * receives the token.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        return when (variant) {
            0 -> {
                val provider = target as IntegrityTokenProvider
                val response = result as IntegrityTokenResponse
                val request = TokenExchangeRequest(1, response.token(), flag)
                Tasks.call(provider.executor, TokenExchangeCall(0, provider, request)) as Task<Any?>
            }
            1 -> {
                val provider = target as PlainTokenProvider
                val token = result as String?
                val request = TokenExchangeRequest(2, token, flag)
                Tasks.call(provider.executor, TokenExchangeCall(1, provider, request)) as Task<Any?>
            }
            else -> {
                val provider = target as TrackedTokenProvider
                val token = result as String?
                val request = TokenExchangeRequest(4, token, flag)
                Tasks.call(provider.callExecutor, TokenExchangeCall(5, provider, request))
                    .addOnFailureListener(provider.listenerExecutor, TokenFailureListener(2, provider, token)) as Task<Any?>
            }
        }
    }
}
