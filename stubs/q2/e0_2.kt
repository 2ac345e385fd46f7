// Compose's FontWeight under the obfuscated name the compiled code uses.
package q2

typealias e0_2 = androidx.compose.ui.text.font.FontWeight
