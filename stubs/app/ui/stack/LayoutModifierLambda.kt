// Stand-in for the paywall library's layout block that lays a component out by the paywall's
// state (kind 0): the content is measured with the constraints it is given and placed at its
// start; nothing else of the state is settled by its caller.
package app.ui.stack

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutModifierLambda(@JvmField val state: paywall.PaywallState, @JvmField val value: Int, @JvmField val kind: Int) :
    Function3<MeasureScope, Measurable, Constraints, Any?> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): Any? {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height, emptyMap()) { it.placeRelative(placeable, 0, 0) }
    }
}
