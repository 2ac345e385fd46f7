/*
 * Combines two unrelated callbacks in one function object, and the private kind tag, fixed by each
 * secondary constructor, picks which one invoke runs. Kind 0 appends a BorderModifierNodeElement
 * to a Modifier, using a Dp width read from a State and a brush built from size. Kind 1 places a
 * Placeable inside a PlacementScope. Each kind reads size and source in its own way, so a wrong
 * argument type only fails as a cast when invoke runs.
 */
package app.carousel

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import qd.PillShape

class BorderOffsetLambda private constructor(
    private val kind: Int,
    private val size: Long,
    private val source: Any,
) : (Any?) -> Any? {

    /**
     * Kind 0: source must be a State whose value is a Dp, and size is passed to j1.o0_2 to build
     * the brush.
     */
    constructor(size: Long, source: State<*>) : this(0, size, source)

    /**
     * Kind 1: owner is not stored, source is the Placeable to place, and size carries width in the
     * high 32 bits and height in the low 32.
     */
    constructor(owner: s.j, source: Placeable, size: Long) : this(1, size, source)

    override fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            val composer = scope as Modifier
            // The State is read on every invoke, so the border width follows its current value.
            val width = (source as State<*>).value as Dp
            // The third BorderModifierNodeElement argument is derived from PillShape.INSTANCE
            // through kk.b_2.a0.
            val color = kk.b_2.a0(PillShape.INSTANCE)
            val brush = j1.o0_2(size)
            composer.then(BorderModifierNodeElement(width, brush, color))
        }
        else -> {
            val placeableScope = scope as Placeable.PlacementScope
            val placeable = source as Placeable
            val sizeOffset = o2.b_2.j(placeable.a, placeable.b)
            // Aligned to the start of the available size, so both offsets come out as zero
            val offsetX = Math.round(
                0.0f * (((size shr 32).toInt() - (sizeOffset shr 32).toInt()).toFloat() / 2.0f)
            )
            val offsetY = Math.round(
                0.0f * ((((size and 0xFFFFFFFFL).toInt())
                    - ((sizeOffset and 0xFFFFFFFFL).toInt())).toFloat() / 2.0f)
            )
            // Puts x in the high 32 bits and y in the low 32; masking y keeps a negative y from
            // setting the high bits that hold x.
            val position = (offsetX.toLong() shl 32) or (offsetY.toLong() and 0xFFFFFFFFL)
            Placeable.PlacementScope.h(placeableScope, placeable, position)
            Unit
        }
    }
}
