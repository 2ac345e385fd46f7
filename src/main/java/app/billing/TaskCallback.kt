/*
 * Collects streamed query responses into a list of document entries and completes a Task with
 * them. K runs once per response message: it records executionTime when present and appends one
 * entry per returned document to state.c. J runs when the stream closes and completes state.b with
 * those entries, or fails it with the exception built from the status.
 */
package app.billing

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestoreException
import qa.v0_2
import qa.x0_2
import qa.y0_2
import rpc.Status

class TaskCallback(
    @JvmField val client: q_2,
    @JvmField val state: oc.e_2,
) : a.a_2() {
    @JvmField
    var executionTime: r9.Timestamp? = null

    override fun J(status: Status) {
        val source = state.b as TaskCompletionSource<v0_2>

        if (status.e()) {
            // Success requires an earlier K to have set executionTime. A successful close without
            // one throws NullPointerException.
            val time = executionTime!!
            source.setResult(v0_2(time, state.c as ArrayList<y0_2>))
            return
        }
        val exception = cb.Util.exceptionFromStatus(status)
        if (exception.a == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
            // On UNAUTHENTICATED, client.c.a() runs before the task is failed.
            client.c.a()
        }
        source.setException(exception)
    }

    override fun K(message: Any?) {
        val response = message as ob.d0_2

        if (response.w()) {
            executionTime = a8.TimestampDecoder.F(response.u())
        }

        for (document in response.v()) {
            val name = document.z()
            // When ke.c_2.C accepts the name, the entry gets a null reference.
            val key = if (ke.c_2.C(name)) {
                null
            } else {
                client.a.B(name)
            }

            val data = document.y()
            val firstTimestamp = if (document.B()) a8.TimestampDecoder.F(document.w()) else null
            val secondTimestamp = if (document.C()) a8.TimestampDecoder.F(document.A()) else null

            val reference = if (key != null) DocumentReference(key, (state.d as x0_2).a) else null

            (state.c as ArrayList<y0_2>).add(y0_2(state.a as m.t_2, reference, data, firstTimestamp, secondTimestamp))
        }
    }
}
