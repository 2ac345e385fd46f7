// Material 3's switch thumb placement as compiled, under the obfuscated name the code uses.
package g0

import androidx.compose.ui.layout.Placeable

/** Places [placeable] at [offset] pixels from the start. */
class b_2(@JvmField val placeable: Placeable, @JvmField val node: Any?, @JvmField val offset: Float) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Placeable.PlacementScope.h(scope, placeable, geometry.PackedInts.pack(Math.round(offset), 0))
}
