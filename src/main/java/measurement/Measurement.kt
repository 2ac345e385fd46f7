package measurement

import coroutines.ResultChannel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes an awaited purchases call with its value or its failure. */
object Measurement {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun complete(continuation: ResultChannel, value: Any?) = (continuation as kotlin.coroutines.Continuation<Any?>).resume(value)

    @JvmStatic
    fun fail(continuation: ResultChannel, error: Throwable) = continuation.resumeWithException(error)
}
