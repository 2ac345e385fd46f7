// Material 3 text field values under the obfuscated names the compiled code uses: the padding
// around an outlined field's label, in dp (4), and a colour read from a state.
package m0

object l1_2 {
    @JvmField
    val a = 4f
}

/** A colour state: [a] gives the packed colour. */
interface w2_2 {
    fun a(): Long
}
