// Stand-in for datatransport's event store: the events kept for upload, by transport context.
package persistence

class EventRepository {
    @JvmField
    val events = ArrayList<Pair<Any?, Any?>>()

    @Synchronized
    fun persist(context: Any?, event: Any?) = events.add(context to event)
}
