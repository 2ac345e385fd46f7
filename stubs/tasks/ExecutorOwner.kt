// Something that hands its work to an executor (work.TaskExecutor), as ads/TaskRunner.kt's kind 24
// reads it; no caller settles what, so it is the plainest contract.
package tasks

interface ExecutorOwner {
    val executor: Any?
}
