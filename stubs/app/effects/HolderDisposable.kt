// What disposing a dialog's effect gives back, under the name the code uses: kind 4 dismisses the
// dialog the effect showed.
package app.effects

import androidx.compose.runtime.DisposableEffectResult

class HolderDisposable(val target: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 4) (target as app.core.ViewStateHolder).dismiss()
    }
}
