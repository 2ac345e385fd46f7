// Stand-in for Play services' Tasks: completed tasks, tasks run on an executor, and blocking waits.
package com.google.android.gms.tasks

import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T?): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = TaskCompletionSource<T>().also { it.setException(e) }.task

    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(callable.call())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** Waits for [task]; its failure is thrown as an ExecutionException. Not on the main thread. */
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main application thread" }
        (task as SourceTask<T>).await()
        if (task.isCanceled) throw CancellationException("Task is already canceled")
        task.exception?.let { throw ExecutionException(it) }
        return task.result
    }
}
