// Compose's TextFieldValue under the obfuscated name the compiled code uses.
package s2

typealias w_2 = androidx.compose.ui.text.input.TextFieldValue
