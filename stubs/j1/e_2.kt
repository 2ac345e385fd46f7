// Compose ImageBitmap under the obfuscated name the compiled code uses.
package j1

typealias e_2 = androidx.compose.ui.graphics.ImageBitmap
