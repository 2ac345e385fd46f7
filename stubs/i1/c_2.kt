// Compose's Rect under the obfuscated name the compiled code uses.
package i1

typealias c_2 = androidx.compose.ui.geometry.Rect
