// Compose's Shape under the obfuscated name the compiled code uses.
package j1

typealias m0_2 = androidx.compose.ui.graphics.Shape
