/*
 * Places children inside a PlacementScope, using a rule that is fixed by kind at construction and
 * applied when invoke is called with the scope. Kind 1 centres one Placeable in a first by second
 * box. Kind 0 places it at the negated pair, and kind 2 places it at the pair as given. The array
 * form places each non-null child at the box's top-start corner.
 */
package app.layout

import geometry.PackedInts
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import placement.Placeable
import placement.PlacementScope
import scope.LayoutScope
import units.LayoutDirection

class LayoutAction : Lambda<Unit>, Function1<Any?, Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Int

    @JvmField
    val payload: Any?

    @JvmField
    val second: Int

    /**
     * Always kind 1, so first and second are read as the box width and height.
     */
    constructor(first: Int, second: Int, placeable: Placeable) : super(1) {
        this.kind = 1
        this.first = first
        this.payload = placeable
        this.second = second
    }

    constructor(placeable: Placeable, first: Int, second: Int, kind: Int) : super(1) {
        this.kind = kind
        this.payload = placeable
        this.first = first
        this.second = second
    }

    constructor(placeables: Array<Placeable?>, scope: LayoutScope, first: Int, second: Int) : super(1) {
        this.kind = 3
        this.payload = placeables
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val parent = p1 as PlacementScope
                // For example, first 100 and a child 41 wide give 59 / 2 = 29.5, which rounds to
                // 30; second 50 and a child 20 high give 15.
                val child = payload as Placeable
                // Centres the child inside the first x second box.
                PlacementScope.placeAt(
                    parent,
                    child,
                    ((this.first - child.width) / 2.0f).roundToInt(),
                    ((this.second - child.height) / 2.0f).roundToInt(),
                )
            }

            // Kind 0 shifts by the negated pair: first 5 and second 3 place the child at (-5, -3).
            0 -> PlacementScope.placeAt(p1 as PlacementScope, payload as Placeable, -this.first, -this.second)

            2 -> PlacementScope.placeAt(p1 as PlacementScope, payload as Placeable, this.first, this.second)

            else -> {
                val parent = p1 as PlacementScope
                val placeCoordinates = payload as Array<Placeable?>
                for (i in placeCoordinates.indices) {
                    val placeable = placeCoordinates[i]
                    if (placeable == null) continue
                    // Top-start aligned offset inside the first x second box, packed as x << 32 | y.
                    val size = PackedInts.pack(placeable.width, placeable.height)
                    val space = PackedInts.pack(this.first, this.second)
                    val layoutDirection = LayoutDirection.Ltr
                    val alignDirection = LayoutDirection.Ltr
                    val bias = 1f
                    // Because bias is 1, the factor bias - 1 is 0 and both halves round to 0, so a
                    // 40x20 child in a 100x50 box lands at (0, 0).
                    val offset = (Math.round((bias + -1.0f) * (((space shr 32).toInt() - (size shr 32).toInt()) / 2.0f)).toLong() shl 32) or
                        (Math.round((bias + -1.0f) * (((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2.0f)).toLong() and 0xffffffffL)
                    PlacementScope.placeAt(parent, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                }
            }
        }
    }
}
