// The placement of content entering or leaving (amazon.billing.ComposeLambda 2): it places the
// placeable at the origin; the progress would fade its layer, and no layer is drawn here.
package ce

import androidx.compose.ui.layout.Placeable

class TransitionPlacement(@JvmField val progress: Float, @JvmField val placeable: Placeable, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        Placeable.PlacementScope.i(scope as Placeable.PlacementScope, placeable, 0, 0)
        return Unit
    }
}
