// androidx.navigationevent's pieces as ConfigurableHelper kind 22 (the navigation event dispatcher)
// uses them: the inputs that feed it events (a priority input takes priority 0 or 1, plain ones
// -1), the handlers it hands a gesture to (the first one added that has the gesture's priority),
// and the processor's state while a gesture is in progress.
package navevents

import kotlinx.coroutines.flow.MutableStateFlow

open class NavEvent

interface EventInput

interface PriorityInput : EventInput

open class EventHandler(@JvmField val priority: Int) {
    @JvmField
    var owner: Any? = null

    @JvmField
    val started = ArrayList<NavEvent>()

    open fun onEventStarted(event: NavEvent) {
        started.add(event)
    }
}

class InProgressState(@JvmField val event: NavEvent)

class EventProcessor {
    @JvmField
    val handlers = ArrayDeque<EventHandler>()

    @JvmField
    val inputs = LinkedHashMap<Any?, Int>()

    @JvmField
    var activePriority = 0

    @JvmField
    var activeHandler: EventHandler? = null

    @JvmField
    var activeInput: EventInput? = null

    @JvmField
    val state = MutableStateFlow<Any?>(null)

    fun addInput(owner: Any?, input: Any?, priority: Int) {
        inputs[input] = priority
    }

    fun findHandler(priority: Int): EventHandler? = handlers.firstOrNull { it.priority == priority }

    /** Handlers are looked up when a gesture begins, so there is nothing to recompute here. */
    fun refresh() = Unit
}
