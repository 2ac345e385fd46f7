// Compose's Modifier under the obfuscated name the compiled code uses.
package c1

typealias r_2 = androidx.compose.ui.Modifier
