// Stand-in for the store MultiCallback's kind 11 pairs with a locked map of its own.
package events

interface EventStore

/** The purchases SDK core's diagnostics events. */
enum class DiagnosticsEvent { SYNC_PURCHASES_RESULT }

/** A paywall event's payload. */
class Payload(val value: Any?)
