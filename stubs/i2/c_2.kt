// Compose's scroll capture candidate under the obfuscated name the compiled code uses: the
// semantics node [a] that can be scrolled.
package i2

class c_2(@JvmField val a: androidx.compose.ui.semantics.SemanticsNode)
