// Stand-in for the paywall library's tracking of a legacy template's package selection: a
// package chosen over another is tracked with the view model (the one it replaces, then its own).
package app.paywall.events

import analytics.ButtonType
import androidx.compose.runtime.MutableState
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.template.PackageState

object PaywallEvents {
    @JvmStatic
    fun track(viewModel: PaywallViewModel, sheet: PaywallSheet, chosen: PackageState, selection: MutableState<PackageState?>) {
        val current = selection.value
        if (current?.rcPackage?.identifier == chosen.rcPackage.identifier) return
        viewModel.trackEvent(ButtonType.PACKAGE, current?.rcPackage?.identifier.orEmpty(), chosen.rcPackage.identifier, null)
    }
}
