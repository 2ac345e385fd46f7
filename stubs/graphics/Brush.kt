// Compose's Brush and Paint factory under the names the code uses in this package.
package graphics

typealias Brush = androidx.compose.ui.graphics.Brush

typealias PaintFactory = androidx.compose.ui.graphics.PaintFactory
