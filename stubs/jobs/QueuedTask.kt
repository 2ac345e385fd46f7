// A task waiting in queue.TaskQueue (ads/TaskRunner.kt kind 6), with the runnable it runs.
package jobs

interface QueuedTask {
    val runnable: Runnable
}
