// Kotlin's Array.fill(null) under the holder name the compiled code calls.
package listutil

object ArrayOps {
    @JvmStatic
    fun clearAll(array: Array<*>) = java.util.Arrays.fill(array, null)
}
