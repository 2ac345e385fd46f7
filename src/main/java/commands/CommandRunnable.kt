/*
 * Runs one cloud_firestore network command and blocks until it ends, then tells the reply callback
 * whether it succeeded or failed.
 */
package commands

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import core.Action
import firestoreplugin.Cache
import helpers.ErrorReporting
import messages.AppMessage
import messages.ReplyCallback

/** A cloud_firestore network call for [app]: kind 0 waits for pending writes, kind 1 disables the network. */
class CommandRunnable(private val kind: Int, private val app: AppMessage?, private val callback: ReplyCallback) : Runnable {
    override fun run() {
        try {
            val clientProvider = Cache.firestoreFor(app!!).k
            val task: Task<*>
            // Configuring the client and starting the task happen under the provider's lock. The
            // wait below happens outside the lock.
            synchronized(clientProvider) {
                clientProvider.ensureConfigured()
                val store = clientProvider.client!!
                task = if (kind == 0) store.waitForPendingWrites() else {
                    store.verifyNotTerminated()
                    store.queue.enqueue(Action(store, 0))
                }
            }
            // Tasks.await blocks this thread and throws when it is called on the main thread.
            Tasks.await(task)
            callback.success()
        } catch (e: Exception) {
            // Any failure reaches ErrorReporting, including the NullPointerException from a null
            // app.
            ErrorReporting.reportFailure(callback, e)
        }
    }
}
