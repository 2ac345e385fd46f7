/*
 * Routes a task failure by caseIndex. Cases 0 and 1 fail a ResultChannel, and any other case wraps
 * the exception in a StorageException and sets it on a TaskCompletionSource.
 */
package billing.callbacks

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.storage.StorageException
import coroutines.ResultChannel
import measurement.Measurement

public class FailureListener(val target: Any, val caseIndex: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (caseIndex) {
            // The target's runtime type must match the case, or the cast throws.
            0, 1 -> Measurement.fail(target as ResultChannel, e)
            else -> {
                val storageException = StorageException.fromExceptionAndHttpCode(e, 0)
                (target as TaskCompletionSource<*>).setException(storageException)
            }
        }
    }
}
