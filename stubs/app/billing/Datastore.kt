// Stand-ins for Firestore's Datastore and its call steps in the package the first commit names:
// q_2 the datastore (its channel c, serializer a), n_2 a step of kind 1 (open a call), 14 (is a
// newer bundle saved?) or 15 (a named query), s_2 the step that starts a call, TaskCallback the call's
// listener.
package app.billing

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.AsyncQueue
import com.google.firebase.firestore.local.FirestoreChannel
import com.google.firebase.firestore.local.RemoteSerializer
import rpc.Status

class q_2(queue: AsyncQueue, databaseName: String) {
    @JvmField
    val c = FirestoreChannel(queue)

    @JvmField
    val a = RemoteSerializer(databaseName)
}

class n_2(private val kind: Int, private val first: Any?, private val second: Any?) : Continuation<Any?, Task<Any?>>, cb.Supplier {
    override fun then(task: Task<Any?>): Task<Any?> = Tasks.forResult(second)

    override fun get(): Any? = if (kind == 14) false else null
}

/** Starts a call on [channel] for [observer]; with no back end the call closes at once as unavailable. */
class s_2(private val channel: Any?, private val observer: Any?, private val request: Any?, private val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        (observer as TaskCallback).J(Status(Status.Code.UNAVAILABLE, "The Firestore back end cannot be reached."))
    }
}
