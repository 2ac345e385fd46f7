// What a failed task is handed to (amazon.billing.DispatchReference 1).
package tasks

fun interface TaskFailureHandler {
    fun onFailure(error: Throwable)
}
