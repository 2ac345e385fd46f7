/*
 * Adapts a two-argument composable call into a section render: kind 0 calls
 * PackageViews.PackageSection and any other kind calls PaywallUiUtils.SheetSection, each with the
 * stored sheet, view model and enabled flag.
 */
package app.media

import androidx.compose.runtime.Composer
import app.components.PackageViews
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import kotlin.jvm.internal.Lambda
import ui.paywall.PaywallUiUtils

class ComposableRefreshLambda(
    @JvmField val modifier: PaywallSheet,
    @JvmField val model: PaywallViewModel,
    @JvmField val enabled: Boolean,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The incoming changed value is ignored. flags gets bit 0 set before going through
            // q0.z_2.C, so flags 6 becomes 7.
            0 -> PackageViews.PackageSection(modifier, model, enabled, composer, q0.z_2.C(flags or 1))
            else -> PaywallUiUtils.SheetSection(modifier, model, enabled, composer, q0.z_2.C(flags or 1))
        }
    }
}
