// Compose's column measure policy under the obfuscated name the compiled code calls: children
// are measured with the column's width limits and stacked top to bottom, each placed by the
// horizontal alignment and separated by the arrangement's spacing.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object u_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.HorizontalOrVertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        MeasurePolicy { measurables, constraints ->
            val space = (arrangement as Arrangement.SpacedBy).space.roundToPx()
            val placeables = measurables.map { it.measure(Constraints(0, constraints.maxWidth, 0, Constraints.Infinity)) }
            val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
            val height = placeables.sumOf { it.height } + space * (placeables.size - 1).coerceAtLeast(0)
            layout(width, height.coerceIn(constraints.minHeight, constraints.maxHeight), emptyMap()) {
                var y = 0
                placeables.forEach {
                    it.place(Math.round((width - it.width) * (1 + alignment.bias) / 2), y)
                    y += it.height + space
                }
            }
        }
}
