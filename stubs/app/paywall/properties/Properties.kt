// Stand-in for the paywall library's layout properties of a stack: a size that fills its axis
// (as the paywall's styles.Size gives it, "fill"), the alignments and the stack's dimension.
package app.paywall.properties

/** The size along an axis that takes all the room there is. */
const val Fill = "fill"

enum class HorizontalAlignment { LEADING, CENTER, TRAILING }

enum class VerticalAlignment { TOP, CENTER, BOTTOM }

enum class TwoDimensionalAlignment { CENTER, LEADING, TRAILING, TOP, BOTTOM, TOP_LEADING, TOP_TRAILING, BOTTOM_LEADING, BOTTOM_TRAILING }

/** A row, whose items align vertically. */
class HorizontalDimension(@JvmField val alignment: VerticalAlignment)

/** A column, whose items align horizontally. */
class VerticalDimension(@JvmField val alignment: HorizontalAlignment)

/** Items laid over each other. */
class ZLayerDimension(@JvmField val alignment: TwoDimensionalAlignment)
