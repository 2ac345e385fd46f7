// An enum constant's name under an obfuscated name.
package g0

import nf.ErrorList
import nf.Outcome

object d1_2 {
    @JvmStatic
    fun q(value: Enum<*>) = value.name

    /** The paywall library's errors of several results together, or null when none failed. */
    @JvmStatic
    fun k(results: Array<Outcome<Any?, Any?>>): ErrorList<Any?>? = app.paywall2.d1_2.k(results)
}
