// Stand-in for the paywall library's disposer of an effect: kind 8 deactivates the paywall
// controller that the effect activated.
package effects

import androidx.compose.runtime.DisposableEffectResult
import paywallui.PaywallController

class EffectDisposer(val target: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 8) (target as PaywallController).deactivate()
    }
}
