// Compose's Modifier companion, the empty modifier, under the obfuscated name the compiled code reads.
package c1

object o_2 {
    @JvmField
    val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
