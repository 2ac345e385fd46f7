// The types of Compose's node factory and int property setter under the obfuscated names the
// compiled code uses.
package b2

import androidx.compose.runtime.Node

typealias b0_2 = () -> Node
typealias h_2 = Node.(Int) -> Unit
