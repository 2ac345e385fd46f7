// Compose's packing of two ints into one long under the obfuscated name the compiled code calls;
// the same holder is kotlinx.serialization's SerialKind, the base of the descriptor kinds.
package nj

abstract class k_2 {
    companion object {
        @JvmStatic
        fun b(first: Int, second: Int) = geometry.PackedInts.pack(first, second)
    }
}

/** The same packing under its readable holder name. */
object IntPacking {
    @JvmStatic
    fun pack(first: Int, second: Int) = geometry.PackedInts.pack(first, second)
}
