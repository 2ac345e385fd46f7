// Firestore's callTask continuation under an obfuscated name (kind 7): the task's outcome completes [source].
package app.dispatch

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class i_2(private val source: Any?, private val kind: Int) : Continuation<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val completion = source as TaskCompletionSource<Any?>
        if (task.isSuccessful) completion.setResult(task.result) else completion.setException(task.exception!!)
        return null
    }

    /** The purchases SDK's kind: reports whether the Play client's connection step succeeded to the callback in [source]. */
    @Suppress("UNCHECKED_CAST")
    fun l(value: Boolean) {
        (source as (Any?) -> Any?)(value)
    }
}
