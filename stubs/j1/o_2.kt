// Compose's Canvas under the obfuscated name the compiled code uses.
package j1

typealias o_2 = androidx.compose.ui.graphics.Canvas
