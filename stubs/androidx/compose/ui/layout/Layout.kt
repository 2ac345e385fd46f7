// Stand-in for Compose's measuring: measurables take constraints and give placeables, and a
// measure policy gives its size and places its children. Nothing is drawn.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface Measurable {
    fun measure(constraints: Constraints): Placeable

    /** measure, with the constraints packed, as compiled code calls it. */
    fun u(constraints: Long): Placeable = measure(Constraints.unpack(constraints))
    fun measure(constraints: Long): Placeable = u(constraints)

    /** The intrinsic widths at a height and heights at a width: here, what measuring gives. */
    fun c(height: Int): Int = measure(Constraints(maxHeight = height)).width
    fun p(width: Int): Int = measure(Constraints(maxWidth = width)).height
    fun maxIntrinsicWidth(height: Int) = c(height)
    fun minIntrinsicWidth(height: Int) = c(height)
    fun maxIntrinsicHeight(width: Int) = p(width)
    fun minIntrinsicHeight(width: Int) = p(width)
}

abstract class Placeable {
    abstract val width: Int
    abstract val height: Int

    /** Where the parent placed this, once it has. */
    var x = 0
        private set
    var y = 0
        private set

    internal fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
    }

    /** The measured width and height, and the offset from the apparent position, as compiled code reads them. */
    val a: Int get() = width
    val b: Int get() = height
    val e: Long get() = 0L

    /** placeAt, with the position packed (x high, y low). */
    open fun e0(position: Long, zIndex: Float, layerBlock: Any?) = placeAt((position shr 32).toInt(), position.toInt())

    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int) = placeAt(x, y)

        /** placeAt(placeable, x, y, zIndex) */
        fun placeAt(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.placeAt(x, y)

        /** placeRelative(placeable, x, y), as readable code calls it. */
        fun placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)

        /** The parent's layout direction and width (d, e). */
        open fun d(): LayoutDirection = LayoutDirection.Ltr
        open fun e(): Int = 0

        /** placeWithLayer */
        fun f(placeable: Placeable, x: Int, y: Int, layerBlock: Any?) = placeable.placeAt(x, y)

        companion object {
            /** place, as compiled code calls it. */
            fun placeAt(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
                with(scope) { placeable.place(x, y) }

            /** placeRelative, place and placeWithLayer at a packed position (x high, y low). */
            @JvmStatic
            fun h(scope: PlacementScope, placeable: Placeable, position: Long) = placeable.e0(position, 0f, null)

            /** placeWithLayer at the origin with [layerBlock]. */
            @JvmStatic
            fun m(scope: PlacementScope, placeable: Placeable, layerBlock: Any?) = placeable.e0(0L, 0f, layerBlock)

            @JvmStatic
            fun p(scope: PlacementScope, placeable: Placeable, position: Long) = placeable.e0(position, 0f, null)

            /** place, placeRelative and placeWithLayer at (x, y), as compiled code calls them. */
            @JvmStatic
            fun i(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)

            @JvmStatic
            fun g(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)

            @JvmStatic
            fun k(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)

            /** Marks the placement as the scope's own; nothing to mark here. */
            @JvmStatic
            fun b(scope: PlacementScope, placeable: Placeable) = Unit
        }
    }
}

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<Any, Int>
    fun placeChildren()
}

interface MeasureScope : Density {
    /** layout, as compiled code calls it. */
    fun K(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: (Placeable.PlacementScope) -> Any?): MeasureResult =
        layout(width, height, emptyMap()) { placementBlock(it) }

    /** isLookingAhead: no lookahead pass here. */
    fun X() = false

    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<Any, Int>,
        placementBlock: (Placeable.PlacementScope) -> Any?
    ): MeasureResult = object : MeasureResult {
        override val width = width
        override val height = height
        override val alignmentLines = alignmentLines
        override fun placeChildren() {
            placementBlock(object : Placeable.PlacementScope() {})
        }
    }
}

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

/** A measure policy that names the kind of layout it makes, for the tree of emitted nodes. */
interface LayoutKind {
    val kind: String
}
