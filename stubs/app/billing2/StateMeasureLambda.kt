// Stand-in for the paywall library's layout of content by the paywall's state: the content is
// measured with the constraints it is given and placed at its start (both kinds).
package app.billing2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class StateMeasureLambda(@JvmField val state: app.paywall2.PaywallState, @JvmField val kind: Int) :
    Function3<MeasureScope, Measurable, Constraints, Any?> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): Any? {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height, emptyMap()) { it.placeRelative(placeable, 0, 0) }
    }
}
