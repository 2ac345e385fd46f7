// Compose's Painter under the name the code uses in this package.
package app.painter

typealias Painter = androidx.compose.ui.graphics.painter.Painter
