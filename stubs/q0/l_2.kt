// Compose's Composer.Empty, the value of a slot not yet remembered, under the obfuscated name the
// compiled code uses.
package q0

object l_2 {
    @JvmField
    val a = androidx.compose.runtime.Composer.Empty
}
