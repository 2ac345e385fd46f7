// Stand-in for the paywall library's layout properties of a component: its size along each axis
// (fit its content, fill the room there is, or a fixed number of dp; read from the paywall's
// styles.Size), the alignments and a stack's dimension.
package app.paywall.properties

sealed interface SizeConstraint {
    companion object {
        /** "fit", "fill" or a number of dp; anything else fits. */
        @JvmStatic
        fun of(value: String): SizeConstraint = if (value == "fill") Fill else value.toFloatOrNull()?.let(::Fixed) ?: Fit
    }
}

object Fit : SizeConstraint

object Fill : SizeConstraint

data class Fixed(@JvmField val value: Float) : SizeConstraint

/** The width ([a]) and height ([b]) constraints. */
data class Size(val width: SizeConstraint, val height: SizeConstraint) {
    val a: SizeConstraint get() = width
    val b: SizeConstraint get() = height

    companion object {
        @JvmStatic
        fun of(size: styles.Size) = Size(SizeConstraint.of(size.width), SizeConstraint.of(size.height))
    }
}

enum class HorizontalAlignment { LEADING, CENTER, TRAILING }

enum class VerticalAlignment { TOP, CENTER, BOTTOM }

enum class TwoDimensionalAlignment { CENTER, LEADING, TRAILING, TOP, BOTTOM, TOP_LEADING, TOP_TRAILING, BOTTOM_LEADING, BOTTOM_TRAILING }

/** A row, whose items align vertically. */
class HorizontalDimension(@JvmField val alignment: VerticalAlignment)

/** A column, whose items align horizontally. */
class VerticalDimension(@JvmField val alignment: HorizontalAlignment)

/** Items laid over each other. */
class ZLayerDimension(@JvmField val alignment: TwoDimensionalAlignment)
