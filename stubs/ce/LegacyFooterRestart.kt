// The restart of the legacy footer (o1.b_2.c) with the arguments it had.
package ce

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LegacyFooterRestart(
    private val configuration: app.template.TemplateConfiguration, private val viewModel: app.paywall.PaywallViewModel, private val modifier: Modifier?, private val colors: app.template.TemplateColors?,
    private val onAllPlansClick: (() -> Unit)?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        o1.b_2.c(configuration, viewModel, modifier, colors, onAllPlansClick, composer as Composer, q0.z_2.C(changed or 1), defaults)
        return Unit
    }
}
