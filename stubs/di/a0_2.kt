// Kotlin's map builders under the obfuscated holder name compiled callers use.
package di

object a0_2 {
    /** mapOf(pairs). */
    @JvmStatic
    fun k0(pairs: Array<Pair<String, Any?>>): Map<String, Any?> = mapOf(*pairs)

    /** mapOf(pairs), as a map that keeps insertion order. */
    @JvmStatic
    fun m0(pairs: Array<Pair<String, Any?>>): Map<String, Any?> = linkedMapOf(*pairs)

    /** The first map with the second's entries added (map + map). */
    @JvmStatic
    fun o0(first: Map<*, *>, second: Map<*, *>): Map<Any?, Any?> = first + second
}
