// Compose's Modifier.Node under the name the code uses.
package modifier

typealias AttachableNode = androidx.compose.ui.Modifier.Node
