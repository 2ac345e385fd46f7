// Compose's unit values under the obfuscated names the compiled code uses: packed constraints, int
// offsets and sizes (x or width in the high 32 bits, y or height in the low 32), an int rectangle,
// and a density with its font scale.
package z2

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/** Constraints, boxed; [a] holds them packed. */
class a_2(@JvmField val a: Long) {
    /** The packed constraints, under their readable name. */
    val value: Long get() = a

    companion object {
        /** maxWidth and maxHeight of packed constraints. */
        @JvmStatic
        fun g(constraints: Long) = Constraints.unpack(constraints).maxWidth

        @JvmStatic
        fun h(constraints: Long) = Constraints.unpack(constraints).maxHeight

        /** The four limits of packed constraints, by their readable names. */
        @JvmStatic
        fun minWidth(constraints: Long) = Constraints.unpack(constraints).minWidth

        @JvmStatic
        fun maxWidth(constraints: Long) = g(constraints)

        @JvmStatic
        fun minHeight(constraints: Long) = Constraints.unpack(constraints).minHeight

        @JvmStatic
        fun maxHeight(constraints: Long) = h(constraints)

        /** copy(minWidth, maxWidth, minHeight, maxHeight); a set bit of [mask] (1, 2, 4, 8) keeps that limit of [constraints]. */
        @JvmStatic
        fun copyDefault(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val old = Constraints.unpack(constraints)
            return Constraints.pack(
                if (mask and 1 != 0) old.minWidth else minWidth, if (mask and 2 != 0) old.maxWidth else maxWidth,
                if (mask and 4 != 0) old.minHeight else minHeight, if (mask and 8 != 0) old.maxHeight else maxHeight,
            )
        }
    }
}

object b_2 {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    @JvmStatic
    fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) =
        Constraints.pack(minWidth, maxWidth, minHeight, maxHeight)
}

object i_2 {
    /** Throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** IntOffset, boxed. */
class j(@JvmField val a: Long) {
    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic
        fun c(first: Long, second: Long) = geometry.PackedInts.pack(
            (first shr 32).toInt() + (second shr 32).toInt(), first.toInt() + second.toInt()
        )
    }
}

/** IntSize, boxed. */
class l_2(@JvmField val a: Long) {
    val packedValue: Long get() = a
}

typealias DpOffset = l_2
typealias IntOffset = j

/** IntRect. */
data class k_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

object f {
    /** Whether two dp values are equal. */
    @JvmStatic
    fun a(first: Float, second: Float) = first.compareTo(second) == 0
}

/** A density and its font scale. */
class d_2(override val density: Float, @JvmField val fontScale: Float) : Density
