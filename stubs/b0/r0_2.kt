// Compose's disposable effect results under the obfuscated name the compiled code uses, by kind:
// 0 gives a lazy item's key back to the keys composed before, 1 and 2 unregister component
// callbacks, 4 cancels a press still held and clears its state.
package b0

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class r0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> (a as t0_2).c.add(b)
            1, 2 -> (a as Context).applicationContext.unregisterComponentCallbacks(b as ComponentCallbacks)
            4 -> {
                val pressed = a as MutableState<Any?>
                (pressed.value as? PressInteraction.Press)?.let { (b as MutableInteractionSource).tryEmit(PressInteraction.Cancel(it)) }
                pressed.value = null
            }
        }
    }
}

/** The lazy layout's saveable state holder: [c] holds the keys composed before. */
class t0_2 {
    @JvmField
    val c = LinkedHashSet<Any?>()
}
