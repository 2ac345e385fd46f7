// Stand-in for Firestore's FirebaseFirestore: one per app and database, with its settings, its
// client, its index configuration and its documents, which stay with the app's process until
// persistence is cleared. `d` is document(path), `i` setIndexConfiguration, `j` terminate and `a`
// clearPersistence; `k` is the client provider and `k(reference)` checks a reference's database.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.model.DocumentKey
import org.json.JSONObject
import java.util.TreeMap
import java.util.WeakHashMap

class FirebaseFirestore private constructor(val app: FirebaseApp, val databaseId: String) {
    @JvmField
    val k = FirestoreClientProvider(this)

    /** The persistent cache index manager, once made. */
    @JvmField
    var m: hb.PersistentCacheIndexManager? = null

    @JvmField
    val j_2 = Settings()

    @JvmField
    val h = UserDataReader(model.DatabaseRef(app.options.projectId.orEmpty(), databaseId))

    val databaseName: String get() = "projects/${app.options.projectId}/databases/$databaseId"

    class Settings {
        /** Whether persistence is on, and the cache settings (null for the default). */
        @JvmField
        var c = true

        @JvmField
        var f: Any? = null
    }

    fun client(): FirestoreClient {
        k.ensureConfigured()
        return k.client!!
    }

    fun storedDocuments(): MutableMap<DocumentKey, Map<String, Any?>> = synchronized(stored) {
        stored.getOrPut(app) { HashMap() }.getOrPut(databaseId) { TreeMap() }
    }

    /** document(path): [path] has an even number of segments. */
    fun d(path: String): DocumentReference {
        val segments = path.split('/').filter(String::isNotEmpty)
        require(segments.isNotEmpty() && segments.size % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $path has ${segments.size}"
        }
        return DocumentReference(DocumentKey(segments.joinToString("/")), this)
    }

    /** collection(path), or collectionGroup(id) when [group]. */
    fun collection(path: String, group: Boolean): Query {
        val segments = path.split('/').filter(String::isNotEmpty)
        require(segments.isNotEmpty() && (group || segments.size % 2 == 1)) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $path has ${segments.size}"
        }
        return Query(this, segments.joinToString("/"), group)
    }

    /** Checks that [reference] belongs to this database, as a batch's writes must. */
    fun k(reference: DocumentReference) =
        require(reference.firestore === this) { "Provided document reference is from a different Cloud Firestore instance." }

    /** setIndexConfiguration(json): the JSON's "indexes", kept by the client. */
    fun i(json: String): Task<Void?> {
        val indexes = try {
            JSONObject(json).optJSONArray("indexes")
        } catch (e: Exception) {
            throw IllegalArgumentException("Failed to parse index configuration", e)
        }
        val client = client()
        client.verifyNotTerminated()
        return client.queue.enqueue {
            client.indexes.clear()
            for (index in 0 until (indexes?.length() ?: 0)) client.indexes.add(indexes!!.get(index))
            null
        }
    }

    /** The query a loaded bundle names; no bundle is ever loaded here, so none. */
    fun getNamedQuery(name: String): Task<Query?> = Tasks.forResult(null)

    /** Runs a pipeline: only the Firestore back end runs pipelines, and there is none here. */
    fun executePipeline(stages: List<*>, options: Map<*, *>?): Task<Any?> =
        Tasks.forException(FirebaseFirestoreException("Failed to get result from server.", FirebaseFirestoreException.Code.UNAVAILABLE))

    /** terminate(): this instance stops; the next getInstance makes a new one over the same documents. */
    fun j(): Task<Void?> {
        synchronized(instances) { instances.remove(app.name + "/" + databaseId) }
        return k.client?.terminate() ?: Tasks.forResult(null)
    }

    /** clearPersistence(): only while no client runs. */
    fun a(): Task<Void?> {
        val client = k.b
        if (client != null && synchronized(instances) { instances[app.name + "/" + databaseId] === this }) {
            return Tasks.forException(
                FirebaseFirestoreException("Persistence cannot be cleared while the client is running.", FirebaseFirestoreException.Code.FAILED_PRECONDITION),
            )
        }
        storedDocuments().clear()
        return Tasks.forResult(null)
    }

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()
        private val stored = WeakHashMap<FirebaseApp, HashMap<String, MutableMap<DocumentKey, Map<String, Any?>>>>()

        @JvmStatic
        fun getInstance(app: FirebaseApp, databaseId: String): FirebaseFirestore = synchronized(instances) {
            val key = app.name + "/" + databaseId
            instances[key]?.takeIf { it.app === app } ?: FirebaseFirestore(app, databaseId).also { instances[key] = it }
        }
    }
}
