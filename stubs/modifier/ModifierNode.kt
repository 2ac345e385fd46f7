// Compose Modifier.Node under the name the code uses.
package modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
