// Compose's Composer.Empty, the value of a slot not yet remembered, under the obfuscated names the
// compiled code uses.
package q0

typealias y0_2 = androidx.compose.runtime.Composer.Empty

object l_2 {
    @JvmField
    val a = androidx.compose.runtime.Composer.Empty
}
