// Kotlin's collection helpers under the obfuscated holder name compiled callers use.
package di

object n_2 {
    /** list + list. */
    @JvmStatic
    fun I0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second

    /** list.firstOrNull(). */
    @JvmStatic
    fun B0(list: List<*>): Any? = list.firstOrNull()

    /** iterable.firstOrNull(). */
    @JvmStatic
    fun A0(iterable: Iterable<*>): Any? = iterable.firstOrNull()
}
