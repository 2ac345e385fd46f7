// Stand-in for the paywall library's shape conversion: a pill is a rectangle whose corners are
// rounded by half its height (a radius no component reaches).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import styles.ShapeSpec

object ShapeConverters {
    @JvmStatic
    fun toShape(spec: ShapeSpec): Shape = when (spec) {
        is ShapeSpec.Rectangle -> RoundedCornerShape(Dp(spec.cornerRadius))
        ShapeSpec.Pill -> RoundedCornerShape(Dp(PILL_RADIUS))
    }

    private const val PILL_RADIUS = 10_000f
}

/** Whether a node's bounds hold a position: nodes are not laid out on a screen here, so none does. */
object Geometry {
    @JvmStatic
    fun containsPosition(node: Any?, position: Long) = false
}
