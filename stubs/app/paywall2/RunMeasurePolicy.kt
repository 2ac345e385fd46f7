// Compose foundation's measure policy of a text's inline content runs, under the name the code
// uses: each child is measured with the run's constraints and placed at the run's origin, in the
// largest size the constraints allow.
package app.paywall2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object RunMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        return layout(constraints.maxWidth, constraints.maxHeight, emptyMap()) { scope ->
            placeables.forEach { scope.placeRelative(it, 0, 0) }
        }
    }
}
