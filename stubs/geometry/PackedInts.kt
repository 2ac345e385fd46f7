// Compose's packing of two ints into one long, under the name the code uses: the first in the
// high 32 bits, the second in the low 32.
package geometry

object PackedInts {
    @JvmStatic
    fun pack(first: Int, second: Int) = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
