// Compose's LayoutDirection under the name the code uses.
package units

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
