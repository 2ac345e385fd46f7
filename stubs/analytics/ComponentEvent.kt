// Stand-in for the paywall library's tracked interaction with a component: its kind, name and
// value, the URL it opens, and for a carousel the pages it went from and to, with their names and
// the page shown first.
package analytics

typealias ComponentType = ButtonType

class ComponentEvent(
    val componentKind: ComponentType,
    val componentName: String?,
    val componentValue: String?,
    val url: String? = null,
    val originIndex: Int? = null,
    val destinationIndex: Int? = null,
    val originContextName: String? = null,
    val destinationContextName: String? = null,
    val defaultIndex: Int? = null,
)
