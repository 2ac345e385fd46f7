// Compose's unit types under the names the code uses in this package.
package unit

typealias Constraints = z2.a_2
typealias Density = androidx.compose.ui.unit.Density
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias IntSize = z2.l_2
