// Stand-in for the paywall library's tracker of component interactions.
package tracking

fun interface EventTracker {
    fun track(event: analytics.ComponentEvent)
}
