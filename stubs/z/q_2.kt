// Compose's Box under the obfuscated names the compiled code calls: its measure policy stacks the
// children, each placed by the alignment, and the box takes the largest child's size.
package z

import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKind
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class BoxMeasurePolicy(private val alignment: Alignment, private val propagateMinConstraints: Boolean) :
    MeasurePolicy, LayoutKind {
    override val kind get() = "Box"

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height, emptyMap()) { scope ->
            placeables.forEach {
                val position = alignment.a(geometry.PackedInts.pack(it.width, it.height), geometry.PackedInts.pack(width, height), LayoutDirection.Ltr)
                scope.placeRelative(it, (position shr 32).toInt(), position.toInt())
            }
        }
    }
}

object q_2 {
    /** The box measure policy for [alignment]. */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) with no content. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = layoutNode("Box", modifier) {}
}
