// Compose's Alignment constants under the obfuscated names the compiled code reads.
package c1

import androidx.compose.ui.Alignment

object d_2 {
    @JvmField
    val n = Alignment.CenterHorizontally
}
