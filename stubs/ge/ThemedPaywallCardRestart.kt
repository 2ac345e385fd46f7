// The restart of the paywall library's themed switch (ui/paywall/PaywallUtils.kt ThemedPaywallCard)
// with the arguments it had.
package ge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ThemedPaywallCardRestart(
    private val style: qe.SwitchStyle, private val state: app.paywall.state.PaywallState, private val modifier: Modifier, private val handler: app.paywall.environment.ComponentEnvironment,
    private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ui.paywall.ThemedPaywallCard(style, state, modifier, handler, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}
