// An executor that runs its queued runnables one at a time on another (ads/TaskRunner.kt kind 25
// drains one a run); no caller makes one, so it is the plainest contract.
package executors

import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

interface SequentialExecutor {
    val executor: Executor
    val queue: Queue<*>
    val running: AtomicBoolean
}
