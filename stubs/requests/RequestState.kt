// Stand-in for the paywall library's state of a request: the job that runs it, if any, under its lock.
package requests

class RequestState {
    @JvmField
    val lock = Any()

    @JvmField
    var pending: kotlinx.coroutines.Job? = null
}
