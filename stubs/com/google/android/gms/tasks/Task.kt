// Stand-in for Play services' Tasks (com.google.android.gms.tasks): a task completes once, with a
// result or an exception; listeners and continuations run on the executor they were given, or on
// the completing thread when none is given, and each continuation's outcome is a new task.
package com.google.android.gms.tasks

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

abstract class Task<TResult> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean
    abstract val isCanceled: Boolean

    /** The result; a failed task throws its exception wrapped in a RuntimeExecutionException. */
    abstract val result: TResult
    abstract val exception: Exception?

    abstract fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult>

    /**
     * With no executor the listener runs on the completing thread, or at once on the caller's
     * thread when the task is already complete, unlike Play services, which runs it on the main
     * thread; every other overload here without an executor does the same.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> = addOnCompleteListener(Direct, listener)

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TResult>): Task<TResult> =
        addOnCompleteListener(executor) { if (it.isSuccessful) listener.onSuccess(it.result) }

    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> = addOnSuccessListener(Direct, listener)

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TResult> =
        addOnCompleteListener(executor) { task -> task.exception?.let(listener::onFailure) }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> = addOnFailureListener(Direct, listener)

    fun <R> continueWith(executor: Executor, continuation: Continuation<TResult, R>): Task<R> {
        val source = TaskCompletionSource<R>()
        addOnCompleteListener(executor) {
            try {
                source.setResult(continuation.then(it))
            } catch (e: Exception) {
                // A continuation that throws a RuntimeExecutionException fails the new task with
                // that wrapper itself, unlike Play services, which passes on its cause when that
                // is an Exception; continueWithTask does the same.
                source.setException(e)
            }
        }
        return source.task
    }

    fun <R> continueWith(continuation: Continuation<TResult, R>): Task<R> = continueWith(Direct, continuation)

    fun <R> continueWithTask(executor: Executor, continuation: Continuation<TResult, Task<R>>): Task<R> {
        val source = TaskCompletionSource<R>()
        addOnCompleteListener(executor) {
            try {
                continuation.then(it).addOnCompleteListener(Direct) { next -> source.setFrom(next) }
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    fun <R> continueWithTask(continuation: Continuation<TResult, Task<R>>): Task<R> = continueWithTask(Direct, continuation)

    /** Runs [continuation] on the result of a successful task; a failure passes on unchanged. */
    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<in TResult, R>): Task<R> =
        continueWithTask(executor) { task ->
            if (task.isSuccessful) continuation.then(task.result) else TaskCompletionSource<R>().also { it.setFrom(task) }.task
        }

    fun <R> onSuccessTask(continuation: SuccessContinuation<in TResult, R>): Task<R> = onSuccessTask(Direct, continuation)

    internal object Direct : Executor {
        override fun execute(command: Runnable) = command.run()
    }
}

/** The task of a [TaskCompletionSource]. */
internal class SourceTask<TResult> : Task<TResult>() {
    private val lock = Object()
    private var done = false
    private var canceled = false
    private var value: TResult? = null
    private var failure: Exception? = null
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener<TResult>>>()

    override val isComplete: Boolean get() = synchronized(lock) { done }
    override val isSuccessful: Boolean get() = synchronized(lock) { done && !canceled && failure == null }
    override val isCanceled: Boolean get() = synchronized(lock) { canceled }
    override val exception: Exception? get() = synchronized(lock) { failure }

    @Suppress("UNCHECKED_CAST")
    override val result: TResult
        get() = synchronized(lock) {
            check(done) { "Task is not yet complete" }
            if (canceled) throw CancellationException("Task is already canceled.")
            failure?.let { throw RuntimeExecutionException(it) }
            value as TResult
        }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        synchronized(lock) {
            if (!done) {
                listeners.add(executor to listener)
                return this
            }
        }
        executor.execute { listener.onComplete(this) }
        return this
    }

    /** Completes the task once; false when it was already complete. */
    fun complete(value: TResult?, failure: Exception?, canceled: Boolean): Boolean {
        val waiting: List<Pair<Executor, OnCompleteListener<TResult>>>
        synchronized(lock) {
            if (done) return false
            done = true
            this.value = value
            this.failure = failure
            this.canceled = canceled
            waiting = ArrayList(listeners)
            listeners.clear()
            lock.notifyAll()
        }
        for ((executor, listener) in waiting) executor.execute { listener.onComplete(this) }
        return true
    }

    fun await() = synchronized(lock) { while (!done) lock.wait() }
}
