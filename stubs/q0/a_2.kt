// Compose helpers under the obfuscated names the compiled code calls.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.graphics.Color

object a_2 {
    /** Sets the node's composite key hash through [setter]. */
    @JvmStatic
    fun q(hash: Int, composer: Composer, value: Int, setter: Function2<Node, Int, Unit>) =
        z_2.z(value, setter, composer)

    /** Appends the colour packed in [color], then [suffix]. */
    @JvmStatic
    fun r(color: Long, builder: StringBuilder, suffix: String) {
        builder.append(Color(color)).append(suffix)
    }
}
