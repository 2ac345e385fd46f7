// Compose's popup and dialog under the obfuscated names the compiled code uses: the popup layout
// is app.core.AttachedView; a dialog layout composes its content the same way ([c]); a position
// provider places a popup; and what disposing a popup's effect gives back.
package d3

import androidx.compose.runtime.DisposableEffectResult

class t_2(context: android.content.Context) : c2.a_2(context) {
    var content: ((Any?, Any?) -> Any?)? = null

    override fun c(changed: Int, composer: androidx.compose.runtime.Composer) {
        content?.invoke(composer, 0)
    }
}

interface a0_2

class i_2 : DisposableEffectResult {
    override fun dispose() = Unit
}
