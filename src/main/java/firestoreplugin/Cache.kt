package firestoreplugin

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import engine.FlutterEngine
import engine.FlutterPlugin
import messages.AppMessage

/** The cloud_firestore plug-in: the Firestore instances it has handed out, by app and database. */
class Cache : FlutterPlugin {
    override fun onAttachedToEngine(engine: FlutterEngine) = FirebaseFirestoreHostApi.setUp(engine.messenger, this)

    override fun onDetachedFromEngine(engine: FlutterEngine) = FirebaseFirestoreHostApi.setUp(engine.messenger, null)

    /** Snapshot listeners are set up by Dart's snapshot calls, which this plug-in does not take; none to clear. */
    fun clearListeners() {}

    companion object {
        /** Each instance with its app's name and database. */
        @JvmField
        val instances = HashMap<FirebaseFirestore, String>()

        /** Read to make sure the plug-in's statics are set up. */
        @JvmField
        val h = instances

        /** The Firestore instance of [app]'s Firebase app and database, made on first use; a deleted app has none. */
        @JvmStatic
        fun firestoreFor(app: AppMessage): FirebaseFirestore = synchronized(instances) {
            val firebaseApp = FirebaseApp.getInstance(app.appName)
            val key = app.appName + "/" + app.databaseURL
            instances.entries.firstOrNull { it.value == key && it.key.app === firebaseApp }?.key
                ?: FirebaseFirestore.getInstance(firebaseApp, app.databaseURL).also { instances[it] = key }
        }

        @JvmStatic
        fun b(app: AppMessage) = firestoreFor(app)
    }
}
