// Compose's Offset, boxed, under the obfuscated name the compiled code uses: [a] holds the x and y
// float bits (x high, y low).
package i1

data class b_2(@JvmField val a: Long) {
    /** The packed offset, under its other name. */
    val packed: Long get() = a

    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic
        fun f(first: Long, second: Long): Long {
            val x = e_2.d(first) + e_2.d(second)
            val y = e_2.b(first) + e_2.b(second)
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
