// Kotlin's listOf(element) under the holder name the pigeon reply adapters call (the real listOf
// needs an (Object) cast in Java for a null element, or javac picks its vararg form).
package collections

object Lists {
    @JvmStatic
    fun of(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun ofOne(value: Any?): List<Any?> = listOf(value)
}
