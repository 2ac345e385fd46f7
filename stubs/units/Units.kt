// Compose's density and dp under the names the code uses in this package.
package units

typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
typealias ScreenDensity = androidx.compose.ui.unit.Density
