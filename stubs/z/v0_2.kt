// Compose's row measure policy under the obfuscated names the compiled code calls: children are
// measured with the row's height limits and put side by side, each placed by the vertical
// alignment and separated by the arrangement's spacing.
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

class w0_2(private val arrangement: Arrangement.HorizontalOrVertical, private val alignment: Alignment.Vertical) :
    MeasurePolicy, LayoutKind {
    override val kind get() = "Row"

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val space = (arrangement as Arrangement.SpacedBy).space.roundToPx()
        val placeables = measurables.map { it.measure(Constraints(0, Constraints.Infinity, 0, constraints.maxHeight)) }
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val width = placeables.sumOf { it.width } + space * (placeables.size - 1).coerceAtLeast(0)
        return layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), height, emptyMap()) { scope ->
            var x = 0
            placeables.forEach {
                scope.placeRelative(it, x, alignment.align(it.height, height))
                x += it.width + space
            }
        }
    }
}

object v0_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.HorizontalOrVertical, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        w0_2(arrangement, alignment)
}
