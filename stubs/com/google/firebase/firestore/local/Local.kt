// Stand-ins for Firestore's local and remote machinery as the first commit's internals reach it
// (sync engine, local store, persistence, target cache, remote store, datastore and its channel).
// This client keeps its documents in FirestoreClient and has no back end, so these carry what
// those internals read and write; the remote store's streams open when the device reaches the
// network, and pipelines never have it (h is false).
package com.google.firebase.firestore.local

import cb.Supplier
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.model.DocumentKey

/** Persistence: runs transactions in order (M with a value, N without). */
class Persistence {
    @JvmField
    val targetCache = TargetCache()

    @Synchronized
    fun M(name: String, work: Supplier): Any? = work.get()

    @Synchronized
    fun N(name: String, work: Runnable) = work.run()

    /** The target cache. */
    fun D() = targetCache
}

class TargetCache {
    private val targets = ArrayList<Any?>()
    private var sequenceNumber = 0L

    /** The highest listen sequence number. */
    fun j() = sequenceNumber

    /** Adds [targetData]. */
    fun c(targetData: Any?) {
        targets.add(targetData)
        sequenceNumber++
    }
}

class TargetIdGenerator {
    @JvmField
    var b = 2
}

/** The local store: its persistence ([a]), target id generator ([m]) and target cache ([i]). */
class LocalStore {
    @JvmField
    val a = Persistence()

    @JvmField
    val m = TargetIdGenerator()

    @JvmField
    val i = a.targetCache
}

/**
 * The remote store: whether pipelines may use the network ([h]), its datastore ([d]), its online
 * state ([record]) and its streams. While the network is enabled ([restartPending], Firestore's
 * canUseNetwork), a change of the device's reachability restarts the streams (BackgroundTaskRunnable
 * kind 4): they open when the device reaches the network ([reachable]), and then [online] runs.
 */
class RemoteStore(@JvmField val d: app.billing.q_2, private val reachable: () -> Boolean, private val online: Runnable) {
    @JvmField
    val h = false

    @JvmField
    val record = OnlineStateTracker()

    @JvmField
    var restartPending = true

    @JvmField
    val writeStream = app.billing.ParseAccumulator()

    @JvmField
    val watchStream = app.billing.ParseAccumulator()

    /** Fills the write pipeline; with no back end nothing is sent. */
    fun c() {}

    fun clearStreams() {
        writeStream.state = app.billing.ConnectionState.Initial
        watchStream.state = app.billing.ConnectionState.Initial
    }

    /** Enables the network and starts the streams: online (2) when the device reaches the network, else offline (3). */
    fun startStreams() {
        restartPending = true
        record.updateState(if (reachable()) 2 else 3)
        if (record.state == 2) online.run()
    }

    /** Disables the network: the streams stop and the client is offline. */
    fun stopStreams() {
        restartPending = false
        clearStreams()
        record.updateState(3)
    }
}

/** The client's online state: unknown, online or offline (1, 2 or 3), and the timer that gives up on the back end. */
class OnlineStateTracker {
    @JvmField
    var state = 1

    @JvmField
    var timer: Any? = null

    fun updateState(state: Int) {
        this.state = state
    }

    fun logMessage(message: String) = util.OptionItem.log(1, "OnlineStateTracker", "%s", message)
}

/** The sync engine: its local store ([a]), remote store ([b]), user ([l]) and the write callbacks by user and batch ([i]). */
class SyncEngine(@JvmField val a: LocalStore, @JvmField val b: RemoteStore) {
    @JvmField
    val i = HashMap<Any?, Any?>()

    @JvmField
    val l: Any? = "unauthenticated"

    /** Checks that the engine may take the call named [method]. */
    fun a(method: String) {}

    /** Hands [changes] (and a remote event) on to the views; there are none here. */
    fun b(changes: Any?, remoteEvent: Any?) {}
}

/** The gRPC call provider: the channel's task ([b]) and the async queue ([c]). */
class GrpcCallProvider(@JvmField val c: com.google.firebase.firestore.AsyncQueue) {
    @JvmField
    val b: Any? = Tasks.forResult<Any?>(null)
}

/** Firestore's channel: its call provider ([d]), the client's async queue ([a]); a() invalidates the token. */
class FirestoreChannel(@JvmField val a: com.google.firebase.firestore.AsyncQueue) {

    @JvmField
    val d = GrpcCallProvider(a)

    fun a() {}
}

/** Turns a document name from the back end into its key. */
class RemoteSerializer(private val databaseName: String) {
    fun B(name: String) = DocumentKey(name.removePrefix("$databaseName/documents/"))
}
