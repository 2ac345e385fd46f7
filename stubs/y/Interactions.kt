// The pressed-state collector of Compose's interaction source under the obfuscated name the
// compiled code uses.
package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/** Collects [source]'s interactions into [pressed]: true while a press has not been released or cancelled. */
class g_2(
    @JvmField val source: MutableInteractionSource,
    @JvmField val pressed: MutableState<Any?>,
    completion: Any?,
    kind: Int,
) : suspend (bj.d0_2) -> Unit {
    override suspend fun invoke(scope: bj.d0_2) {
        val presses = ArrayList<PressInteraction.Press>()
        source.interactions.collect {
            when (it) {
                is PressInteraction.Press -> presses.add(it)
                is PressInteraction.Release -> presses.remove(it.press)
                is PressInteraction.Cancel -> presses.remove(it.press)
            }
            pressed.value = presses.isNotEmpty()
        }
    }
}
