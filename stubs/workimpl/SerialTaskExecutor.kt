// An executor that takes tasks (common.IndexedTask) in order, as ads/TaskRunner.kt's kind 24 hands
// them on; no caller settles it, so it is the plainest contract.
package workimpl

interface SerialTaskExecutor {
    fun enqueue(task: common.IndexedTask)
}
