// Compose's constraints functions on the packed value under the names the code uses in this
// package.
package z2

import androidx.compose.ui.unit.Constraints as Limits

object Constraints {
    private fun of(packed: Long) = Limits.unpack(packed)

    @JvmStatic fun minWidth(c: Long) = of(c).minWidth
    @JvmStatic fun maxWidth(c: Long) = of(c).maxWidth
    @JvmStatic fun minHeight(c: Long) = of(c).minHeight
    @JvmStatic fun maxHeight(c: Long) = of(c).maxHeight
    @JvmStatic fun hasFixedWidth(c: Long) = of(c).let { it.minWidth == it.maxWidth }
    @JvmStatic fun hasFixedHeight(c: Long) = of(c).let { it.minHeight == it.maxHeight }
    @JvmStatic fun hasBoundedWidth(c: Long) = of(c).maxWidth != Limits.Infinity
    @JvmStatic fun hasBoundedHeight(c: Long) = of(c).maxHeight != Limits.Infinity

    /** copy(minWidth, maxWidth, minHeight, maxHeight); [defaults] marks the limits kept from [c]. */
    @JvmStatic
    fun copy(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
        val old = of(c)
        return Limits.pack(
            if (defaults and 1 != 0) old.minWidth else minWidth, if (defaults and 2 != 0) old.maxWidth else maxWidth,
            if (defaults and 4 != 0) old.minHeight else minHeight, if (defaults and 8 != 0) old.maxHeight else maxHeight
        )
    }
}

object ConstraintsFactory {
    /** Constraints with only a maximum width (mask bit 2 clear) or a maximum height (bit 8 clear) given. */
    @JvmStatic
    fun create(first: Int, second: Int, defaults: Int) = Limits.pack(
        0, if (defaults and 2 == 0) first else Limits.Infinity, 0, if (defaults and 8 == 0) second else Limits.Infinity
    )

    @JvmStatic
    fun constrainWidth(width: Int, c: Long) = of(c).let { width.coerceIn(it.minWidth, it.maxWidth) }

    @JvmStatic
    fun constrainHeight(height: Int, c: Long) = of(c).let { height.coerceIn(it.minHeight, it.maxHeight) }

    private fun of(packed: Long) = Limits.unpack(packed)
}
