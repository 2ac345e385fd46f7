// Compose's Size functions on the packed long under the obfuscated names the compiled code calls:
// the width's float bits in the high 32 bits, the height's in the low 32.
package i1

object e_2 {
    @JvmStatic
    fun d(size: Long) = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun b(size: Long) = Float.fromBits(size.toInt())
}
