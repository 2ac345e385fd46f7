// Kotlin's listOf(element) under the holder name the code uses.
package lists

object ListHelpers {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
}
