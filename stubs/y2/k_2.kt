// Compose's TextAlign under another name the code uses.
package y2

/** TextAlign, under the name a body reads it by. */
typealias KeyboardOptions = androidx.compose.ui.text.style.TextAlign
