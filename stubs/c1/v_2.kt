// Compose's graphics layer modifier node under the obfuscated name the compiled code uses: [o]
// sets up its layer; nothing is drawn.
package c1

class v_2(@JvmField var o: (Any?) -> Unit) : androidx.compose.ui.Modifier.Node()
