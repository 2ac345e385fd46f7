// Compose's focus node under the name the code uses in this package: a modifier node.
package focus

typealias FocusNode = androidx.compose.ui.Modifier.Node
