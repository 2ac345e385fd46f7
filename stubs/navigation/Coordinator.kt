// An unidentified library's page coordinator as BackgroundTaskRunnable kind 7 uses it: it posts a
// page operation on its executor (no caller settles which library).
package navigation

import executors.ExecutorHolder
import java.util.concurrent.Executor

interface PageOperation : Runnable

class Coordinator(type: Executor) : ExecutorHolder(type)

/** Runs the page operation that the coordinator posted. */
class PendingAction(@JvmField val operation: PageOperation, @JvmField val holder: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() = operation.run()
}
