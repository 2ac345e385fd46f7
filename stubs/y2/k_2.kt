// Compose's TextAlign under the obfuscated name the compiled code uses.
package y2

typealias k_2 = androidx.compose.ui.text.style.TextAlign
