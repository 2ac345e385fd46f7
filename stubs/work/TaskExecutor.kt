// The executor of tasks.ExecutorOwner (ads/TaskRunner.kt kind 24); no caller settles it, so it is
// the plainest type.
package work

interface TaskExecutor
