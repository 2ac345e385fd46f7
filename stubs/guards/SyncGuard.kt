// Stand-in for datatransport's SynchronizationGuard: runs a critical section over the event store, one at a time.
package guards

class SyncGuard {
    @Synchronized
    fun n(section: CriticalSection): Any? = section.execute()
}

fun interface CriticalSection {
    fun execute(): Any?
}
