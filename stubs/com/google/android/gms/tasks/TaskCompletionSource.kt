// Stand-in for Play services' TaskCompletionSource: the producer's side of a Task.
package com.google.android.gms.tasks

class TaskCompletionSource<TResult> {
    private val source = SourceTask<TResult>()

    val task: Task<TResult> get() = source

    /**
     * A second completion throws a plain IllegalStateException here, unlike Play services, which
     * throws DuplicateTaskCompletionException.
     */
    fun setResult(result: TResult?) = check(trySetResult(result)) { "Task is already complete" }

    fun setException(e: Exception) = check(trySetException(e)) { "Task is already complete" }

    fun trySetResult(result: TResult?): Boolean = source.complete(result, null, false)

    fun trySetException(e: Exception): Boolean = source.complete(null, e, false)

    /** Completes this source as [task] completed. */
    internal fun setFrom(task: Task<*>) {
        @Suppress("UNCHECKED_CAST")
        when {
            task.isCanceled -> source.complete(null, null, true)
            task.isSuccessful -> source.complete(task.result as TResult?, null, false)
            else -> source.complete(null, task.exception, false)
        }
    }
}
