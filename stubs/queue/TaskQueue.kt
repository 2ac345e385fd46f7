// A queue that ads/TaskRunner.kt's kind 6 drains: its pending tasks (jobs.QueuedTask) run in order
// until one blocks it. No caller settles whose queue it is, so it is the plainest contract.
package queue

interface TaskQueue {
    val pending: MutableList<Any?>
    val blocker: Any?
}
