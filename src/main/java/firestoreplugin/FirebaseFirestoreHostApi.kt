package firestoreplugin

import app.tasks.PluginCallbackHandler
import channels.CallbackState
import messages.FirestoreCodec
import messaging.IncomingMessageHandler
import messaging.Messenger

/** Registers the cloud_firestore host API message channels: each method on the first commit's handler of its kind. */
object FirebaseFirestoreHostApi {
    private val kinds = linkedMapOf(
        "queryGet" to 0,
        "writeBatchCommit" to 14,
        "namedQueryGet" to 15,
        "persistenceCacheIndexManagerRequest" to 16,
        "executePipeline" to 17,
        "clearPersistence" to 18,
        "disableNetwork" to 19,
        "enableNetwork" to 20,
        "terminate" to 21,
        "waitForPendingWrites" to 22,
        "setIndexConfiguration" to 23,
        "setLoggingEnabled" to 24,
        "documentReferenceSet" to 25,
        "documentReferenceUpdate" to 26,
        "documentReferenceGet" to 27,
        "documentReferenceDelete" to 28,
    )

    /** Puts each method's handler on [messenger], or takes them off when [plugin] is null. */
    fun setUp(messenger: Messenger, plugin: Cache?) {
        for ((method, kind) in kinds) {
            val handler = plugin?.let { PluginCallbackHandler(it, kind) }
            CallbackState(messenger, "dev.flutter.pigeon.cloud_firestore_platform_interface.FirebaseFirestoreHostApi.$method", FirestoreCodec, null)
                .setHandler(handler?.let { IncomingMessageHandler { message, reply -> it.handleMessage(message, reply) } })
        }
    }
}
