// Compose's default graphics layer block, which changes nothing, under the obfuscated name the
// compiled code reads.
package z1

object y0_2 {
    @JvmField
    val c: (Any?) -> Unit = {}
}
