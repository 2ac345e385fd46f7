// Compose's Modifier.Node under the name the code uses in this package.
package app.modifiers

typealias ModifierNode = androidx.compose.ui.Modifier.Node
