// The restart of the legacy footer's row (o1.b_2.d) with the arguments it had.
package app.billing2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.template.TemplateVariant
class LegacyFooterRowRestart(
    private val mode: TemplateVariant, private val configuration: app.config.PaywallConfiguration, private val colors: app.template.TemplateColors?, private val viewModel: app.paywall.PaywallViewModel,
    private val modifier: Modifier?, private val onAllPlansClick: (() -> Unit)?, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        o1.b_2.d(mode, configuration, colors, viewModel, modifier, onAllPlansClick, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}
