// Compose's Placeable and its placement scope under the names the code uses.
package placement

typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
