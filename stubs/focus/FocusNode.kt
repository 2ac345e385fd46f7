// Compose's focus node under the name the code uses in this package: a modifier node.
package focus

typealias FocusNode = androidx.compose.ui.Modifier.Node

/** A focus target and the focus manager a search for one is made with; no member of them is read. */
interface FocusTarget
interface FocusManager
