// Firebase components' events: the event, and a handler of it.
package events

typealias Event = event.Event

fun interface EventListener {
    fun onEvent(event: Event)
}
