// Stand-ins for the purchases SDK core's diagnostics: the tracker of events, the events, and their properties.
package diagnostics

interface DiagnosticsTracker {
    fun trackEvent(event: events.DiagnosticsEvent, properties: Map<String, Any?>)
}
