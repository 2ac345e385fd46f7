// Compose's column measure policy under the obfuscated names the compiled code calls: children
// are measured with the column's width limits and stacked top to bottom, each placed by the
// horizontal alignment and separated by the arrangement's spacing.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutKind
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class v_2(private val arrangement: Arrangement.HorizontalOrVertical, private val alignment: Alignment.Horizontal) :
    MeasurePolicy, LayoutKind {
    override val kind get() = "Column"

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val space = (arrangement as Arrangement.SpacedBy).space.roundToPx()
        val placeables = measurables.map { it.measure(Constraints(0, constraints.maxWidth, 0, Constraints.Infinity)) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeables.sumOf { it.height } + space * (placeables.size - 1).coerceAtLeast(0)
        return layout(width, height.coerceIn(constraints.minHeight, constraints.maxHeight), emptyMap()) { scope ->
            var y = 0
            placeables.forEach {
                scope.placeRelative(it, alignment.align(it.width, width, LayoutDirection.Ltr), y)
                y += it.height + space
            }
        }
    }
}

object u_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.HorizontalOrVertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        v_2(arrangement, alignment)
}
