// Compose's graphics layer modifier nodes under the obfuscated names the compiled code uses: each
// keeps the block that sets up its layer ([o], [z]); nothing is drawn.
package j1

class k_2(@JvmField var o: (Any?) -> Unit) : androidx.compose.ui.Modifier.Node()

class n0_2(@JvmField var z: (Any?) -> Unit) : androidx.compose.ui.Modifier.Node()
