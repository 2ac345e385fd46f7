// Material 3's switch thumb as compiled, under the obfuscated names the code uses: its placement,
// and the coroutine its node launches when attached, which follows the presses of its interaction
// source (pressed while a press is neither released nor cancelled).
package g0

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.layout.Placeable
import app.paywall5.AnimatedSizeNode

/** Places [placeable] at [offset] pixels from the start. */
class b_2(@JvmField val placeable: Placeable, @JvmField val node: Any?, @JvmField val offset: Float) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Placeable.PlacementScope.h(scope, placeable, geometry.PackedInts.pack(Math.round(offset), 0))
}

/** Kind 10: the thumb node's presses. */
class g1_2(@JvmField val node: AnimatedSizeNode, completion: Any?, @JvmField val kind: Int) : suspend (bj.d0_2) -> Unit {
    override suspend fun invoke(scope: bj.d0_2) {
        var presses = 0
        node.interactionSource?.interactions?.collect {
            when (it) {
                is PressInteraction.Press -> presses++
                is PressInteraction.Release, is PressInteraction.Cancel -> presses--
            }
            node.pressed = presses > 0
        }
    }
}
