// Compose's Size, boxed, under the obfuscated name the compiled code uses: [a] is the packed size,
// the width's float bits in the high 32 bits and the height's in the low 32. Its companion reads
// the width ([d]) and height ([b]) of a packed size.
package i1

class e_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(size: Long) = Float.fromBits((size shr 32).toInt())

        @JvmStatic
        fun b(size: Long) = Float.fromBits(size.toInt())
    }
}
