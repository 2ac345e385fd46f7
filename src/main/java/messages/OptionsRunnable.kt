/*
 * Runs a cloud_firestore collection or collection-group query and replies with its documents. The
 * query is built from QueryParameters, fetched with a blocking Tasks.await, and turned into a
 * QuerySnapshotMessage by the companion's reply, which RequestRunnable also uses. Every failure
 * goes to ErrorReporting with the same callback.
 */
package messages

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.QuerySnapshot
import firestoreplugin.Cache
import helpers.ErrorReporting
import kk.b_2

/** cloud_firestore's queryGet: the documents of the collection (or collection group) at [path] that [parameters] select. */
class OptionsRunnable(
    private val options: ReadOptions?,
    private val app: AppMessage?,
    private val path: String?,
    private val isCollectionGroup: Boolean?,
    private val parameters: QueryParameters?,
    private val callback: ReplyCallback,
) : Runnable {
    /**
     * Tasks.await blocks until the query completes, so run must be called off the main thread.
     */
    override fun run() {
        try {
            // A null app or path throws here and is reported by the catch below; a null
            // isCollectionGroup counts as false.
            var query = Cache.firestoreFor(app!!).collection(path!!, isCollectionGroup == true)
            // Filters are applied first, then orderings, then limit, then limitToLast, each
            // stacked onto the previous query.
            for (filter in parameters?.where.orEmpty()) query = query.where(field(filter[0]), filter[1] as String, filter[2])
            for (order in parameters?.orderBy.orEmpty()) query = query.orderBy(field(order[0]), order[1] as Boolean)
            parameters?.limit?.let { query = query.limit(it) }
            parameters?.limitToLast?.let { query = query.limitToLast(it) }
            reply(Tasks.await(query.get(b_2.P(options?.a))), options, callback)
        } catch (e: Exception) {
            // Any exception, including a failed cast of a filter or ordering entry, becomes the
            // call's error reply.
            ErrorReporting.reportFailure(callback, e)
        }
    }

    companion object {
        /** Answers [snapshot] as its pigeon message. */
        fun reply(snapshot: QuerySnapshot, options: ReadOptions?, callback: ReplyCallback) {
            val behavior = b_2.O(options?.b)
            // Every document is converted with the same server timestamp behaviour taken from
            // options.
            val documents = snapshot.documents.map { b_2.Y(it, behavior) }
            // callback.c puts the message at the front of the reply list and sends the list.
            callback.c(QuerySnapshotMessage(documents, SnapshotMetadataMessage(snapshot.metadata.hasPendingWrites, snapshot.metadata.isFromCache)))
        }
    }

    /** A field as Dart names it: dot-separated, or a list of segments. */
    private fun field(name: Any?) = if (name is List<*>) FieldPath(name.map { it as String }) else FieldPath.b(name as String)
}
