// Compose's packing of two ints into one long under the obfuscated name the compiled code calls.
package nj

object k_2 {
    @JvmStatic
    fun b(first: Int, second: Int) = geometry.PackedInts.pack(first, second)
}

/** The same packing under its readable holder name. */
object IntPacking {
    @JvmStatic
    fun pack(first: Int, second: Int) = geometry.PackedInts.pack(first, second)
}
