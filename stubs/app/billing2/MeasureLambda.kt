// A placement block under the name the code uses: it places [placeable] at the origin.
package app.billing2

import androidx.compose.ui.layout.Placeable

class MeasureLambda(@JvmField val placeable: Placeable, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        Placeable.PlacementScope.i(p1 as Placeable.PlacementScope, placeable, 0, 0)
        return Unit
    }
}
