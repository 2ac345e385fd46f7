// Stand-in for Compose's Alignment: a position given as a bias from -1 (start or top) to 1.
package androidx.compose.ui

import androidx.compose.ui.unit.LayoutDirection

/**
 * Places content of a packed size inside a packed space by bias, rounding as Compose does; unlike
 * Compose, where Horizontal and Vertical are interfaces, here they are data classes holding one
 * bias.
 */
interface Alignment {
    /** align: where content of the packed [size] goes in the packed [space] (x high, y low). */
    fun a(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long = a(size, space, layoutDirection)

    data class Horizontal(val bias: Float) {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val bias = if (layoutDirection == LayoutDirection.Ltr) bias else -bias
            return Math.round((space - size) / 2f * (1 + bias))
        }
    }

    data class Vertical(val bias: Float) {
        fun align(size: Int, space: Int): Int = Math.round((space - size) / 2f * (1 + bias))
    }

    private data class Both(val horizontal: Float, val vertical: Float) : Alignment {
        override fun a(size: Long, space: Long, layoutDirection: LayoutDirection): Long = geometry.PackedInts.pack(
            Horizontal(horizontal).align((size shr 32).toInt(), (space shr 32).toInt(), layoutDirection),
            Vertical(vertical).align(size.toInt(), space.toInt())
        )
    }

    companion object {
        val TopStart: Alignment = Both(-1f, -1f)
        val TopCenter: Alignment = Both(0f, -1f)
        val TopEnd: Alignment = Both(1f, -1f)
        val CenterStart: Alignment = Both(-1f, 0f)
        val Center: Alignment = Both(0f, 0f)
        val CenterEnd: Alignment = Both(1f, 0f)
        val BottomStart: Alignment = Both(-1f, 1f)
        val BottomCenter: Alignment = Both(0f, 1f)
        val BottomEnd: Alignment = Both(1f, 1f)
        val Top = Vertical(-1f)
        val CenterVertically = Vertical(0f)
        val Bottom = Vertical(1f)
        val Start = Horizontal(-1f)
        val CenterHorizontally = Horizontal(0f)
        val End = Horizontal(1f)
    }
}
