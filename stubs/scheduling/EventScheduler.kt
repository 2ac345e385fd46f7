// Stand-in for datatransport's DefaultScheduler: an event for a registered back end is decorated by
// it, kept in the event store and an upload is scheduled; one for an unknown back end is dropped.
package scheduling

import backends.BackendLookup
import guards.SyncGuard
import persistence.EventRepository
import uploads.UploadScheduler
import java.util.concurrent.Executor
import java.util.logging.Logger

class EventScheduler(
    @JvmField val b: Executor,
    @JvmField val c: BackendLookup,
    @JvmField val d: UploadScheduler,
    @JvmField val g: EventRepository,
    @JvmField val e: SyncGuard,
) {
    companion object {
        @JvmField
        val f: Logger = Logger.getLogger("TransportRuntime.DefaultScheduler")
    }
}
