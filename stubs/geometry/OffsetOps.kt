// Compose's Offset functions on the packed value (x and y float bits, x high) under the name the
// code uses.
package geometry

object OffsetOps {
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun x(offset: Long) = Float.fromBits((offset shr 32).toInt())
    @JvmStatic fun y(offset: Long) = Float.fromBits(offset.toInt())
    @JvmStatic fun times(factor: Float, offset: Long) = pack(x(offset) * factor, y(offset) * factor)

    /** copy(x, y) with one of them given; [defaults] marks the one kept (1: x, 2: y). */
    @JvmStatic
    fun copyDefault(offset: Long, value: Float, defaults: Int) =
        if (defaults and 1 != 0) pack(x(offset), value) else pack(value, y(offset))
}
