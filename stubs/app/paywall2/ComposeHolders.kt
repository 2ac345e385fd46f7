// Compose holders under obfuscated names in this package whose identity no caller settles: one
// whose composable [a2_2.a] a restart lambda calls, and one a drag hands each offset to
// ([f1_2.e], the offset packed).
package app.paywall2

import nf.ErrorList
import nf.Outcome

interface a2_2 {
    fun a(changed: Int, composer: Any?)
}

fun interface f1_2 {
    fun e(offset: Long)
}

/** The string building R8 gave this holder ([h] joins a text, a float and a text), and the paywall's errors of results (k). */
object d1_2 {
    @JvmStatic
    fun h(prefix: String, value: Float, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /** The paywall library's errors of several results together, or null when none failed. */
    @JvmStatic
    fun k(results: Array<Outcome<Any?, Any?>>): ErrorList<Any?>? {
        val errors = results.filterIsInstance<nf.Failure<*>>().flatMap { (it.error as nf.ErrorList<*>).all }
        return if (errors.isEmpty()) null else nf.ErrorList(errors.first(), errors.drop(1))
    }
}
