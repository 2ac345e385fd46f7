/*
 * Serves one App Check host call per instance; the index fixed at registration selects which
 * operation onMessage runs. Each branch reads positional arguments from the incoming list and
 * looks up the App Check instance by app name through AppCheckPlugin.getAppCheck. It then performs
 * the operation and reports through a ResultHandler that wraps reply. Synchronous operations
 * answer with success or with a SimpleError coded "unknown". Token requests answer later, from a
 * CompletionListener, once their Task finishes.
 */
package app.result

import appcheck.TokenContinuation
import callback.ListCallback
import com.google.android.gms.tasks.Tasks
import core.CheckException
import debug.DebugTokenProvider
import fallback.FallbackProvider
import io.flutter.plugins.firebase.appcheck.FlutterFirebaseAppRegistrar
import messaging.EventStream
import messaging.MessageReceiver
import provider.TokenProvider
import recaptcha.RecaptchaFactory

/**
 * The index follows the channel order in FirebaseAppCheckHostApi.setUp. The api must be an
 * AppCheckPlugin for index 4, which casts it.
 */
class FirebaseAppCheckHandler(
    val api: AppCheckApi,
    val index: Int
) : MessageReceiver {

    override fun onMessage(
        message: Any?,
        reply: ListCallback
    ) {
        // Index 0 is activate, 1 getToken, 2 getTokenResult, 3 setTokenAutoRefreshEnabled and 4
        // registerTokenListener. Any other value is handled as getLimitedUseAppCheckToken.
        when (index) {
            0 -> {
                // These casts run before the try, so a message that is not a list of the expected
                // shape throws out of onMessage instead of producing a failure reply.
                val args = message as List<*>
                val appNameArg = args[0] as String
                val providerArg = args[1] as String?
                val tokenArg = args[2] as String?
                val debugToken = args[3] as String?
                val siteKeyArg = args[4] as String?
                val wrapped = ResultHandler(
                    reply,
                    0
                )
                try {
                    val app = AppCheckPlugin.getAppCheck(
                        appNameArg
                    )
                    // Only the exact strings "debug" and "recaptcha" select those providers.
                    // Anything else, including null, installs the fallback provider.
                    if (providerArg == "debug") {
                        // The debug token goes into the registrar's shared field before the debug
                        // provider component is obtained from the application.
                        FlutterFirebaseAppRegistrar.debugToken = debugToken
                        val application = app.application
                        application.ensureActive()
                        val settings = application.settingsProvider.get()
                        // The enabled flag is read while holding the settings object's lock and
                        // then copied onto the refresh manager. Installing a provider therefore
                        // carries over the current auto-refresh setting.
                        val autoRefresh = synchronized(settings) {
                            settings.enabled
                        }
                        app.provider = app.application.getComponent(DebugTokenProvider::class.java) as TokenProvider
                        app.refreshManager.autoRefreshEnabled = autoRefresh
                    } else if (providerArg == "recaptcha") {
                        // A missing site key throws here, and the catch below turns it into an
                        // "unknown" failure reply.
                        if (siteKeyArg == null) {
                            throw Exception("reCAPTCHA site key must not be null")
                        }
                        app.installProviderFactory(
                            RecaptchaFactory(
                                siteKeyArg
                            )
                        )
                    } else {
                        val application = app.application
                        application.ensureActive()
                        val settings = application.settingsProvider.get()
                        val autoRefresh = synchronized(settings) {
                            settings.enabled
                        }
                        app.provider = app.application.getComponent(FallbackProvider::class.java) as TokenProvider
                        app.refreshManager.autoRefreshEnabled = autoRefresh
                    }
                    wrapped(Result.success(Unit))
                    return
                } catch (exception: Exception) {
                    wrapped(
                        Result.failure<Unit>(
                            SimpleError(
                                "unknown",
                                exception.message
                            )
                        )
                    )
                    return
                }
            }
            1 -> {
                val args = message as List<*>
                val appNameArg = args[0] as String
                val forceRefreshArg = args[1] as Boolean
                val wrapped = ResultHandler(
                    reply,
                    5
                )
                val firebaseAppCheck = AppCheckPlugin.getAppCheck(
                    appNameArg
                )
                // The token request is chained after pendingTask on the instance's executor, so it
                // runs only after that earlier task completes, and it receives forceRefreshArg.
                // There is no try here: an exception from getAppCheck escapes onMessage, while
                // failures of the task reach the caller through CompletionListener.
                firebaseAppCheck.pendingTask.continueWithTask(
                    firebaseAppCheck.executor,
                    TokenContinuation(
                        firebaseAppCheck,
                        forceRefreshArg,
                        1
                    )
                ).addOnCompleteListener(CompletionListener(wrapped, 2))
                return
            }
            2 -> {
                val args2 = message as List<*>
                val appNameArg2 = args2[0] as String

                val forceRefreshArg = args2[1] as Boolean
                val wrapped2 = ResultHandler(
                    reply,
                    1
                )
                val firebaseAppCheck2 = AppCheckPlugin.getAppCheck(
                    appNameArg2
                )
                // Runs the same chain as getToken, but reports through its own ResultHandler and
                // CompletionListener settings.
                firebaseAppCheck2.pendingTask.continueWithTask(
                    firebaseAppCheck2.executor,
                    TokenContinuation(
                        firebaseAppCheck2,
                        forceRefreshArg,
                        1
                    )
                ).addOnCompleteListener(CompletionListener(wrapped2, 0))
                return
            }
            3 -> {
                val list3 = message as List<*>
                val appNameArg3 = list3[0] as String
                val isTokenAutoRefreshEnabledArg = list3[1] as Boolean
                val resultHandler3 = ResultHandler(
                    reply,
                    2
                )
                try {
                    // Only the refresh manager's flag changes; no token is fetched here.
                    AppCheckPlugin.getAppCheck(
                        appNameArg3
                    ).refreshManager.autoRefreshEnabled = (isTokenAutoRefreshEnabledArg)
                    resultHandler3(Result.success(Unit))
                } catch (e3: Exception) {
                    val simpleError3 = SimpleError(
                        "unknown",
                        e3.message
                    )
                    resultHandler3(Result.failure<Unit>(simpleError3))
                }
            }
            4 -> {
                val list4 = message as List<*>
                val appNameArg4 = list4[0] as String
                val resultHandler4 = ResultHandler(
                    reply,
                    3
                )
                // The cast happens before the try, so an api that is not an AppCheckPlugin throws
                // out of onMessage.
                val plugin = api as AppCheckPlugin
                try {
                    val eintent4 = AppCheckPlugin.getAppCheck(appNameArg4)
                    // There is one event channel per app name; for example, app "shop" gives
                    // plugins.flutter.io/firebase_app_check/token/shop.
                    val listenerKey4 = "plugins.flutter.io/firebase_app_check/token/${appNameArg4}"
                    val listener4 = TokenListener(eintent4)
                    val listenerEventChannel4 = EventStream(
                        plugin.messenger,
                        listenerKey4
                    )
                    listenerEventChannel4.setHandler(listener4)
                    // Both registries are keyed by the channel name, which is also the success
                    // value, so the caller can open the matching event stream.
                    plugin.channels.put(
                        listenerKey4,
                        listenerEventChannel4
                    )
                    plugin.listeners.put(listenerKey4, listener4)
                    resultHandler4(Result.success(listenerKey4))
                } catch (e4: Exception) {
                    val simpleError4 = SimpleError(
                        "unknown",
                        e4.message
                    )
                    resultHandler4(Result.failure<String>(simpleError4))
                }
            }

            else -> {
                val list5 = message as List<*>
                val appNameArg5 = list5[0] as String
                val resultHandler5 = ResultHandler(
                    reply,
                    4
                )
                val appCheckProvider5 = AppCheckPlugin.getAppCheck(
                    appNameArg5
                ).provider
                // Without an installed provider, a failed Task carrying CheckException takes the
                // place of the token task. The caller still gets a failure reply through the same
                // listener rather than none.
                val task5 = appCheckProvider5?.getToken() ?: Tasks.forException(CheckException("No AppCheckProvider installed."))
                task5.addOnCompleteListener(CompletionListener(resultHandler5, 1))
            }
        }
    }

}
