/*
 * Immutable holder for one Payload; toString prints the Payload class itself as the type, not the
 * payload's runtime class.
 */
package event;

import payload.Payload;

public final class Event
{
    public final Payload payload;

    public Event(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        final Class<Payload> type = Payload.class;
        return "Event{type: " + type + ", payload: " + this.payload + "}";
    }
}
