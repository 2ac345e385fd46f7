// Compose's Modifier.Node under the name the code uses in this package.
package paywall.ui.internal

typealias ModifierNodeBase = androidx.compose.ui.Modifier.Node
