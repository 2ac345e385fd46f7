// Compose's Modifier.Node under the obfuscated name the compiled code uses.
package c1

typealias q_2 = androidx.compose.ui.Modifier.Node
