/*
 * Answers a cloud_firestore named-query read or a pipeline execution, chosen by kind. Both
 * constructors feed one private constructor: a name leaves second null, and stages fix kind at 0
 * with no read options. run blocks on the Firestore tasks and sends errors through ErrorReporting.
 */
package messages

import com.google.android.gms.tasks.Tasks
import firestoreplugin.Cache
import helpers.ErrorReporting

/**
 * cloud_firestore calls on a name or on stages: kind 2 is namedQueryGet ([first] the query's name,
 * [options] how to read it), kind 0 executePipeline ([first] its stages, [second] its options).
 */
class RequestRunnable private constructor(
    private val app: AppMessage?,
    private val first: Any?,
    private val second: Any?,
    private val callback: ReplyCallback,
    private val options: ReadOptions?,
    private val kind: Int,
) : Runnable {
    constructor(app: AppMessage?, name: String?, callback: ReplyCallback, options: ReadOptions?, kind: Int) :
        this(app, name, null, callback, options, kind)

    constructor(app: AppMessage?, stages: List<*>?, options: Map<*, *>?, callback: ReplyCallback) :
        this(app, stages, options, callback, null, 0)

    override fun run() {
        try {
            val firestore = Cache.firestoreFor(app!!)
            // Kind 0 sends the pipeline's result directly, without snapshot conversion; every
            // other kind takes the named-query path.
            if (kind == 0) {
                callback.c(Tasks.await(firestore.executePipeline(first as List<*>, second as Map<*, *>?)))
                return
            }
            // A name that resolves to no query throws this NullPointerException, which the catch
            // turns into an error reply.
            val query = Tasks.await(firestore.getNamedQuery(first as String))
                ?: throw NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle().")
            // The found query is read and answered exactly as OptionsRunnable answers a collection
            // query.
            OptionsRunnable.reply(Tasks.await(query.get(kk.b_2.P(options?.a))), options, callback)
        } catch (e: Exception) {
            ErrorReporting.reportFailure(callback, e)
        }
    }
}
