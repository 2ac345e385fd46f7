// Stand-in for Compose's units: density-independent pixels and constraints.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = "${value}.dp"
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

fun Dp.coerceIn(minimumValue: Dp, maximumValue: Dp) =
    Dp(value.coerceIn(minimumValue.value, maximumValue.value))

/** Pixels per dp, read from the display that the screen is shown on. */
interface Density {
    val density: Float
    fun Dp.toPx(): Float = value * density

    /** Dp.toPx, called with the dp's value as an argument. */
    fun toPx(dp: Float): Float = dp * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun Float.toDp(): Dp = Dp(this / density)
    fun Int.toDp(): Dp = Dp(this / density)

    /** Dp.toPx and Float.toDp with the dp given as a float, as compiled code calls them. */
    fun Z(dp: Float) = dp * density
    fun P(px: Float) = px / density

    /** A text size in dp, at a font scale of 1. */
    fun TextUnit.toDp(): Dp = Dp(value)
}

/** The smallest and largest width and height a layout may take, in pixels. */
data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Infinity, val minHeight: Int = 0, val maxHeight: Int = Infinity) {
    /** These limits packed in a long, as compiled code passes them. */
    val packed: Long get() = pack(minWidth, maxWidth, minHeight, maxHeight)

    companion object {
        const val Infinity = Int.MAX_VALUE

        /** Packs the four limits, 16 bits each, 0xFFFF standing for [Infinity]. */
        fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            listOf(minWidth, maxWidth, minHeight, maxHeight).fold(0L) { packed, limit ->
                (packed shl 16) or (if (limit == Infinity) 0xFFFFL else limit.toLong().coerceIn(0L, 0xFFFEL))
            }

        fun unpack(packed: Long): Constraints {
            fun limit(shift: Int) = (packed ushr shift and 0xFFFFL).toInt().let { if (it == 0xFFFF) Infinity else it }
            return Constraints(limit(48), limit(32), limit(16), limit(0))
        }
    }
}

enum class LayoutDirection { Ltr, Rtl }

/** IntRect(left, top, right, bottom) */
typealias IntRect = z2.k_2
