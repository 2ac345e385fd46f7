package components

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/**
 * Places [first] at the origin and centers [second] inside the area given by the offsets and sizes.
 */
class PlaceFirstLayout(
    val first: Placeable,
    val second: Placeable,
    val offsetX: Float,
    val width: Float,
    val offsetY: Float,
    val height: Float,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {

            first.place(0, 0)

            // The child is centered as offset plus half the leftover space. For example, width
            // 100, child 40 and offset 8 give x = 8 + 30 = 38. The result is negative when the
            // child is larger than the area.
            second.place(
                offsetX.toInt() + ((width / 2.0f) -
                        (second.width / 2.0f)).roundToInt(),
                offsetY.toInt() + ((height / 2.0f) -
                        (second.height / 2.0f)).roundToInt()
            )
        }
    }
}
