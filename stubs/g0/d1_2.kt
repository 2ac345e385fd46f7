// An enum constant's name under an obfuscated name.
package g0

object d1_2 {
    @JvmStatic
    fun q(value: Enum<*>) = value.name

    /** The paywall library's errors of several results together, or null when none failed. */
    @JvmStatic
    fun k(results: Array<nf.a0_2>): nf.d_2? = app.paywall2.d1_2.k(results)
}
