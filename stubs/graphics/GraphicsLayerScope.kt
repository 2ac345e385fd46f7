// Compose's graphics layer scope under the name the code uses in this package.
package graphics

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
