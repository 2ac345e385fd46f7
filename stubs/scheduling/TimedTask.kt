// A delayed task as ads/TaskRunner.kt's kind 13 runs it on its queue (worker.WorkQueue): one whose
// future is gone was cancelled; otherwise it is marked done and its task runs. No caller makes
// one, so it is the plainest contract.
package scheduling

interface TimedTask {
    val queue: Any?
    val future: Any?
    val task: Any?

    fun markDone()
}
