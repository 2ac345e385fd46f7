// A one-argument lambda class R8 merged under one obfuscated name, with the Compose kinds the code
// makes: kind 0 is a press effect's disposal (a press still held is cancelled on its interaction
// source), kind 15 draws a container's background in its shape (recorded: nothing is drawn). The
// other kinds' bodies are not settled by their callers.
package app.paywall2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class n1_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> object : DisposableEffectResult {
            override fun dispose() {
                val press = (a as MutableState<Any?>).value as PressInteraction.Press?
                if (press != null) (b as MutableInteractionSource).tryEmit(PressInteraction.Cancel(press))
            }
        }
        15 -> (p1 as l1.d_2).requests.add("drawBackground" to listOf(b, (a as () -> Any?)()))
        else -> Unit
    }
}

/** A text field's context menu area: its content, composed as it is (no menu opens here). */
object r0_2 {
    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, state: Any?, content: y0.c_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
