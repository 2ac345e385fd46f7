// The paywall library's event of a dismissed search field, as its query callback gets it.
package events

object DismissEvent
