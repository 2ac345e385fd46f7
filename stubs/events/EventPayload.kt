// An event's payload as ads.DispatchLambda kind 24 hands it to its callback; no caller settles what
// it is, so it is a plain marker.
package events

interface EventPayload
