// Compose's Brush under the name the code uses in this package.
package graphics

typealias Brush = androidx.compose.ui.graphics.Brush
