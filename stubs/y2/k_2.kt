// Compose's TextAlign under the obfuscated name the compiled code uses.
package y2

typealias k_2 = androidx.compose.ui.text.style.TextAlign

/** TextAlign, under the name a body reads it by. */
typealias KeyboardOptions = androidx.compose.ui.text.style.TextAlign
