// What showing a Compose popup's view gives back, under the name the code uses: kind 5 removes the
// view from the window manager when the popup's effect is disposed.
package purchases.callbacks

import app.core.AttachedView
import androidx.compose.runtime.DisposableEffectResult

class AttachedViewLambda(@JvmField val view: AttachedView, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 5 && view.isAttachedToWindow) view.windowManager.removeViewImmediate(view)
    }
}
