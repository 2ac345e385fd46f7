// Kotlin's collection builders under their obfuscated names.
package h8

object a_2 {
    /** listOf(element). */
    @JvmStatic
    fun K(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

    /** listOf(vararg elements). */
    @JvmStatic
    fun L(vararg elements: Any?): List<Any?> = elements.asList()
}
