// The binder a Play services service answers a call through: its answer completes the caller's task.
package callbackbinder

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class TaskResultBinder(@JvmField val kind: Int, private val source: TaskCompletionSource<*>) : Binder() {
    @Suppress("UNCHECKED_CAST")
    fun deliver(result: Any?) = (source as TaskCompletionSource<Any?>).trySetResult(result)
}
