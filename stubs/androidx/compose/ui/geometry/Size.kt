// Stand-in for Compose's Size: a width and height in pixels, packed as the float bits of the width
// (high 32) and height (low 32), as compiled code passes it.
package androidx.compose.ui.geometry

@JvmInline
value class Size(val packed: Long) {
    constructor(width: Float, height: Float) :
        this((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))

    val width: Float get() = i1.e_2.d(packed)
    val height: Float get() = i1.e_2.b(packed)

    /** The same, on a packed size. */
    companion object {
        @JvmStatic
        fun width(packed: Long) = i1.e_2.d(packed)

        @JvmStatic
        fun height(packed: Long) = i1.e_2.b(packed)

        @JvmStatic
        fun isEmpty(packed: Long) = width(packed) <= 0f || height(packed) <= 0f
    }
}
