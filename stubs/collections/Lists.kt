// Kotlin's listOf under the holder name the pigeon reply adapters call.
package collections

object Lists {
    @JvmStatic
    fun of(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun ofOne(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun ofArray(vararg values: Any?): List<Any?> = values.toList()
}
