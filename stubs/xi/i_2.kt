// Kotlin's sequence helpers under the obfuscated name the compiled code calls.
package xi

object i_2 {
    /** The first [count] elements. */
    @JvmStatic
    fun <T> D(sequence: Sequence<T>, count: Int): Sequence<T> = sequence.take(count)
}
