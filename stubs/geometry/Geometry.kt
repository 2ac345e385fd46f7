// Compose's Size and Rect under the names the code uses in this package.
package geometry

typealias Size = androidx.compose.ui.geometry.Size
typealias Rect = androidx.compose.ui.geometry.Rect
