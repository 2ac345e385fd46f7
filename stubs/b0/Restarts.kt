// Restarts of composables of ui/paywall/PaywallUtils.kt under the obfuscated names R8 gave them:
// each calls its composable again with the arguments it had.
package b0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class u_2(private val modifier: Modifier, private val onDraw: Function1<Any?, Any?>, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ui.paywall.PaintedBox(modifier, onDraw, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}

class x_2(
    private val sheet: app.paywall.PaywallSheet, private val viewModel: app.paywall.PaywallViewModel, private val modifier: Modifier, private val changed: Int,
    private val defaults: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ui.paywall.PaywallTemplateContent(sheet, viewModel, modifier, composer as Composer, q0.z_2.C(changed or 1), defaults)
        return Unit
    }
}
