// Stand-in for Compose's rounded corner shape: a corner size each, in dp, or a percentage of the
// shorter side for all four.
package androidx.compose.foundation.shape

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp

class RoundedCornerShape private constructor(private val corners: List<Dp>, private val percent: Int?) : Shape {
    constructor(size: Dp) : this(List(4) { size }, null)
    constructor(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp) : this(listOf(topStart, topEnd, bottomEnd, bottomStart), null)
    /**
     * Compose rejects a percent outside 0 to 100, but this stub takes any value without a check.
     */
    constructor(percent: Int) : this(emptyList(), percent)

    override fun a(size: Long, layoutDirection: LayoutDirection, density: Density): j1.e0_2 {
        val path = j1.i_2.a()
        val width = i1.e_2.d(size)
        val height = i1.e_2.b(size)
        val radii = percent?.let { p -> List(4) { minOf(width, height) * p / 100f } } ?: corners.map { with(density) { it.toPx() } }
        // Path takes x and y radii clockwise from the top left.
        val (topLeft, topRight) = if (layoutDirection == LayoutDirection.Ltr) radii[0] to radii[1] else radii[1] to radii[0]
        val (bottomRight, bottomLeft) = if (layoutDirection == LayoutDirection.Ltr) radii[2] to radii[3] else radii[3] to radii[2]
        val xy = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        path.a.addRoundRect(RectF(0f, 0f, width, height), xy, Path.Direction.CW)
        return j1.b0_2(path)
    }

    override fun equals(other: Any?) = other is RoundedCornerShape && other.corners == corners && other.percent == percent
    override fun hashCode() = corners.hashCode() * 31 + (percent ?: 0)
}
