// datatransport's schedule step (kind 2): keeps the event and schedules its upload.
package fd

import guards.CriticalSection
import scheduling.EventScheduler

class PersistAndSchedule(private val scheduler: Any?, private val context: Any?, private val event: Any?, private val kind: Int) : CriticalSection {
    override fun execute(): Any? {
        val owner = scheduler as EventScheduler
        owner.g.persist(context, event)
        owner.d.schedule(context, 1)
        return null
    }
}
