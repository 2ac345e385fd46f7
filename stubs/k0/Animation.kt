// Compose animation values for offsets under the obfuscated names the compiled code uses: the
// offset converter and visibility threshold ([x_2.b], [x_2.c], packed: half a pixel each way), and
// a provider of an animation state's current value (kind 0).
package k0

object x_2 {
    @JvmField
    val b: t.h1_2 = object : t.h1_2 {}

    @JvmField
    val c = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
}

class w_2(@JvmField val state: t.l_2<*, *>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke() = state.b.value
}
