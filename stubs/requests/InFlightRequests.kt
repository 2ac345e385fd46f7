// Stand-in for the purchases SDK core's requests in flight, shared by key under a lock.
package requests

class InFlightRequests(kind: Int) {
    val lock = Any()
    val pending: Any? = LinkedHashMap<Any?, Any?>()
}
