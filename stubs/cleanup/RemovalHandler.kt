// Stand-in for the purchases SDK core's end of a download (kind 17): its key leaves the requests in flight.
package cleanup

class RemovalHandler(private val kind: Int, private val requests: requests.InFlightRequests, private val key: Any?) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        synchronized(requests.lock) { (requests.pending as MutableMap<Any?, Any?>).remove(key) }
    }
}
