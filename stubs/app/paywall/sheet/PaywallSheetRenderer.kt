// Stand-in for the paywall library's composables of a legacy sheet and of a view model's screen:
// each composes the content it is given.
package app.paywall.sheet

import androidx.compose.runtime.Composer

object PaywallSheetRenderer {
    @JvmStatic
    fun sheet(sheet: app.paywall.PaywallSheet, content: y0.c_2, composer: Composer, changed: Int) {
        content(composer, 0)
    }

    @JvmStatic
    fun renderViewModel(viewModel: app.paywall.PaywallViewModel, content: y0.c_2, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}
