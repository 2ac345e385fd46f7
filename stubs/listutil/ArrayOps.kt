// Kotlin's Array.fill(null) and List.firstOrNull under the holder names the compiled code calls.
package listutil

object ArrayOps {
    @JvmStatic
    fun clearAll(array: Array<*>) = java.util.Arrays.fill(array, null)
}

object ListOps {
    @JvmStatic
    fun elementOrNull(list: List<*>): Any? = list.firstOrNull()
}
