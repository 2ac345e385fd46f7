// DataStore's update message: the answer its update waits on (ack), which fails with the cause
// when the scope ends before the update runs.
package n4

class Update(@JvmField val ack: kotlinx.coroutines.CompletableDeferred<Any?>)
