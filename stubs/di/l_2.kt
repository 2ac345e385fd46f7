// Kotlin's listOf(vararg) under an obfuscated holder name.
package di

object l_2 {
    @JvmStatic
    fun C0(elements: Array<*>): List<Any?> = elements.asList()
}
