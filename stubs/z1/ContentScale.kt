// Compose's ContentScale under the obfuscated names the compiled code uses: how a source size is
// scaled into a destination size, as packed scale factors (x high, y low, as float bits).
package z1

interface k_2 {
    fun a(srcSize: Long, dstSize: Long): Long

    fun computeScaleFactor(srcSize: Long, dstSize: Long) = a(srcSize, dstSize)
}

typealias ScaleOp = k_2

/** FixedScale: the same factor on both axes, whatever the sizes. */
class i_2(@JvmField val a: Float) : k_2 {
    override fun a(srcSize: Long, dstSize: Long): Long =
        (a.toRawBits().toLong() shl 32) or (a.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** ContentScale's constants; [b] is None, the one declared as a FixedScale: no scaling. */
object j {
    @JvmField
    val b = i_2(1.0f)
}
