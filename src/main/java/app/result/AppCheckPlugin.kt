package app.result

import appcheckimpl.DefaultAppCheck
import com.google.firebase.FirebaseApp
import engine.FlutterEngine
import engine.FlutterPlugin
import messaging.EventStream
import messaging.Messenger

/** The firebase_app_check plug-in: serves FirebaseAppCheckHostApi on the engine's messenger. */
class AppCheckPlugin : FlutterPlugin, AppCheckApi {
    lateinit var messenger: Messenger

    /** The token event channels and their listeners, by channel name. */
    val channels = HashMap<String, EventStream>()
    val listeners = HashMap<String, TokenListener>()

    override fun onAttachedToEngine(engine: FlutterEngine) {
        messenger = engine.messenger
        FirebaseAppCheckHostApi.setUp(messenger, this)
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        FirebaseAppCheckHostApi.setUp(engine.messenger, null)
        channels.values.forEach { it.setHandler(null) }
        listeners.values.forEach { it.onCancel(null) }
        channels.clear()
        listeners.clear()
    }

    companion object {
        /** App Check of the Firebase app named [appName]; throws when there is no such app. */
        @JvmStatic
        fun getAppCheck(appName: String): DefaultAppCheck = FirebaseApp.getInstance(appName).get(DefaultAppCheck::class.java)
    }
}
