// Compose's focus target node under the obfuscated name the compiled code uses.
package h1

open class u_2 : androidx.compose.ui.Modifier.Node()
