// Compose's Color functions on the packed long, under the obfuscated names the compiled code calls.
package j1

object q_2 {
    /** Whether two packed colours are the same colour. */
    @JvmStatic
    fun c(first: Long, second: Long) = first == second
}
