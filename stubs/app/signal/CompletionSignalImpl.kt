// A signal completed once with a value, under the name the code uses (a completable deferred).
package app.signal

class CompletionSignalImpl {
    val deferred = kotlinx.coroutines.CompletableDeferred<Any?>()

    fun complete(value: Any?) = deferred.complete(value)
}
