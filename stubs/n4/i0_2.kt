// DataStore's update message under its obfuscated name: the answer its update waits on (b), which
// fails with the cause (W) when the scope ends before the update runs.
package n4

class i0_2(@JvmField val b: Answer)

class Answer(@JvmField val deferred: kotlinx.coroutines.CompletableDeferred<Any?>) {
    fun W(cause: Throwable) = deferred.completeExceptionally(cause)
}
