// Compose's Modifier.Node under another name the code uses in this package.
package modifier

typealias Node = androidx.compose.ui.Modifier.Node
