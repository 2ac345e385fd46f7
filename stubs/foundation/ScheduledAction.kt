// An action Compose foundation posts, under the name the code uses.
package foundation

typealias ScheduledAction = () -> Any?
