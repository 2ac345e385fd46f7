// Compose's LayoutCoordinates under the obfuscated name the compiled code uses.
package z1

typealias w_2 = androidx.compose.ui.layout.LayoutCoordinates
