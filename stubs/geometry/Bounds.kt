// Compose's Rect under the name the code uses.
package geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
