// Stand-in for Compose's measuring: measurables take constraints and give placeables, and a
// measure policy gives its size and places its children. Nothing is drawn.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

abstract class Placeable {
    abstract val width: Int
    abstract val height: Int

    /** Where the parent placed this, once it has. */
    var x = 0
        private set
    var y = 0
        private set

    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int) {
            this.x = x
            this.y = y
        }

        companion object {
            /** place, as compiled code calls it. */
            fun placeAt(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
                with(scope) { placeable.place(x, y) }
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
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<Any, Int>,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult = object : MeasureResult {
        override val width = width
        override val height = height
        override val alignmentLines = alignmentLines
        override fun placeChildren() = object : Placeable.PlacementScope() {}.placementBlock()
    }
}

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}
