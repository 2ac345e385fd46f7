// Stand-in for Firestore's client: it keeps the database's documents (the local store, which
// outlives the client until persistence is cleared), applies writes (a batch at once, or not at
// all), reads and runs queries, all in order on its async queue. It has no back end: while online
// (the network enabled and, once the remote store has started its streams, reached by the device),
// each write is acknowledged as it is applied; offline, writes apply locally and wait, as pending
// writes, until the client is online again.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.model.DocumentKey
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class FirestoreClient(private val firestore: FirebaseFirestore, private val documents: MutableMap<DocumentKey, Map<String, Any?>>) {
    @JvmField
    val queue = AsyncQueue()

    /** The local store ([g]), remote store ([h]) and sync engine ([i]) that Firestore's internals reach. */
    @JvmField
    val g = com.google.firebase.firestore.local.LocalStore()

    @JvmField
    val h = com.google.firebase.firestore.local.RemoteStore(app.billing.q_2(queue, firestore.databaseName), { connectivity.isNetworkConnected() }) {
        pendingWrites.forEach { it.setResult(null) }
        pendingWrites.clear()
        pendingWaiters.forEach { it.setResult(null) }
        pendingWaiters.clear()
    }

    @JvmField
    val i = com.google.firebase.firestore.local.SyncEngine(g, h)

    /** The connectivity monitor (the first commit's ConfigurableHelper kind 1): each reachability change reaches the remote store on the queue (BackgroundTaskRunnable kind 4). */
    @JvmField
    val connectivity: app.internal.helpers.ConfigurableHelper = app.internal.helpers.ConfigurableHelper(firestore.app.applicationContext).also { monitor ->
        @Suppress("UNCHECKED_CAST")
        (monitor.quaternary as ArrayList<Any?>).add(connectivitylisteners.StatusListener { queue.a(app.billing.BackgroundTaskRunnable(4, h, it)) })
    }

    private val online: Boolean get() = h.restartPending && h.record.state != 3
    private var terminated = false
    private val pendingWrites = ArrayList<TaskCompletionSource<Void?>>()
    private val pendingWaiters = ArrayList<TaskCompletionSource<Void?>>()

    /** Whether indexes are made automatically, and the configured indexes. */
    @JvmField
    var indexAutoCreation = false

    @JvmField
    val indexes = ArrayList<Any?>()

    /** The async queue, under the name the index manager uses. */
    val d: AsyncQueue get() = queue

    fun verifyNotTerminated() = check(!terminated) { "The client has already been terminated" }

    fun e() = verifyNotTerminated()

    /** setIndexAutoCreationEnabled. */
    fun c(enabled: Boolean) {
        queue.a { indexAutoCreation = enabled }
    }

    fun write(mutations: List<Mutation>): Task<Void?> {
        verifyNotTerminated()
        return queue.enqueue {
            val updated = LinkedHashMap(documents)
            mutations.forEach { it.applyTo(updated, firestore.databaseName) }
            documents.clear()
            documents.putAll(updated)
            TaskCompletionSource<Void?>().also { if (online) it.setResult(null) else pendingWrites.add(it) }.task
        }.continueWithTask(::flatten)
    }

    fun read(reference: DocumentReference, source: Source): Task<DocumentSnapshot> {
        verifyNotTerminated()
        return queue.enqueue {
            if (source == Source.SERVER && !online) {
                throw FirebaseFirestoreException("Failed to get document from server.", FirebaseFirestoreException.Code.UNAVAILABLE)
            }
            DocumentSnapshot(reference, documents[reference.a], metadata())
        }
    }

    fun run(query: Query, source: Source): Task<QuerySnapshot> {
        verifyNotTerminated()
        return queue.enqueue {
            if (source == Source.SERVER && !online) {
                throw FirebaseFirestoreException("Failed to get documents from server.", FirebaseFirestoreException.Code.UNAVAILABLE)
            }
            QuerySnapshot(query.run(documents).map { (key, data) -> DocumentSnapshot(DocumentReference(key, firestore), data, metadata()) }, metadata())
        }
    }

    /** The task that a queued task gave, or the queued task's failure. */
    private fun flatten(queued: Task<Task<Void?>>): Task<Void?> = if (queued.isSuccessful) queued.result else Tasks.forException(queued.exception!!)

    private fun metadata() = SnapshotMetadata(pendingWrites.isNotEmpty(), !online)

    /** Turns the network on (the streams start, and the pending writes land once online) or off; runs on the queue. */
    fun setNetwork(enabled: Boolean) = if (enabled) h.startStreams() else h.stopStreams()

    /** Completes once the writes made so far are acknowledged. */
    fun waitForPendingWrites(): Task<Void?> {
        verifyNotTerminated()
        return queue.enqueue {
            TaskCompletionSource<Void?>().also { if (pendingWrites.isEmpty()) it.setResult(null) else pendingWaiters.add(it) }.task
        }.continueWithTask(::flatten)
    }

    fun terminate(): Task<Void?> = queue.enqueue {
        terminated = true
        null
    }
}

/** Stand-in for Firestore's AsyncQueue: runs its work one at a time, in order. */
class AsyncQueue {
    val executor: java.util.concurrent.ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "FirestoreWorker").apply { isDaemon = true } }

    fun <T> enqueue(work: Callable<T>): Task<T> = Tasks.call(executor, work)

    /** enqueueAndForget. */
    fun a(work: Runnable) = executor.execute(work)

    /** Runs [work] on the queue after [delayMs]; the returned future cancels it. */
    fun enqueueAfterDelay(kind: worker.TimerKind, delayMs: Long, work: Runnable): java.util.concurrent.ScheduledFuture<*> =
        timers.schedule({ executor.execute(work) }, delayMs, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** A delayed task checks that it runs on the queue's own thread. */
    fun verifyIsCurrentThread() = check(Thread.currentThread().name == "FirestoreWorker") {
        "We are running on the wrong thread. Expected to be on the AsyncQueue thread but was ${Thread.currentThread().name}"
    }

    private companion object {
        val timers: java.util.concurrent.ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor { Thread(it, "FirestoreTimers").apply { isDaemon = true } }
    }
}

/** Stand-in for Firestore's client provider: makes the client on first use. */
class FirestoreClientProvider(private val firestore: FirebaseFirestore) : mh.f() {
    val client: FirestoreClient? get() = b as FirestoreClient?

    @Synchronized
    fun ensureConfigured() {
        if (b == null) b = FirestoreClient(firestore, firestore.storedDocuments())
    }

    override fun p() = ensureConfigured()
}

/** Turns the client's network off (kind 0) or on (kind 1). */
class Action(private val store: FirestoreClient, private val kind: Int) : Callable<Void?> {
    override fun call(): Void? {
        store.setNetwork(kind == 1)
        return null
    }
}
