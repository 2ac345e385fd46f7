// Compose's Arrangement constants under the obfuscated names the compiled code reads.
package z

import androidx.compose.foundation.layout.Arrangement

object l_2 {
    @JvmField
    val c = Arrangement.Top
}
