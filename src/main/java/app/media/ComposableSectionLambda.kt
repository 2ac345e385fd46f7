/*
 * Maps an integer kind to one of eleven sheet, detail, package or paywall section composables,
 * each called with the stored sheet and view model. Kinds 0 through 9 each select one call. Every
 * other value, negatives included, selects PaywallUiUtils.SheetDetails. All branches ignore the
 * incoming changed argument and pass the same derived flags value.
 */
package app.media

import androidx.compose.runtime.Composer
import app.components.DetailViews
import app.components.PackageViews
import app.components.SheetViews
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.paywall4.PaywallUi
import app.util.Utils
import kotlin.jvm.internal.Lambda
import ui.paywall.PaywallUiUtils

class ComposableSectionLambda(
    @JvmField val content: PaywallSheet,
    @JvmField val model: PaywallViewModel,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The or sets bit 0 and keeps the other bits of flags, so flags 4 becomes 5 before
        // q0.z_2.C. Flags that already have bit 0 set pass through unchanged.
        when (kind) {
            0 -> PaywallUi.SheetContent(content, model, composer, q0.z_2.C(flags or 1))
            1 -> SheetViews.SheetHeader(content, model, composer, q0.z_2.C(flags or 1))
            2 -> SheetViews.SheetBody(content, model, composer, q0.z_2.C(flags or 1))
            3 -> SheetViews.SheetFooter(content, model, composer, q0.z_2.C(flags or 1))
            4 -> DetailViews.DetailHeader(content, model, composer, q0.z_2.C(flags or 1))
            5 -> DetailViews.DetailBody(content, model, composer, q0.z_2.C(flags or 1))
            6 -> DetailViews.DetailFooter(content, model, composer, q0.z_2.C(flags or 1))
            7 -> PackageViews.PackageList(content, model, composer, q0.z_2.C(flags or 1))
            8 -> PackageViews.PackageGrid(content, model, composer, q0.z_2.C(flags or 1))
            9 -> Utils.SheetSection(content, model, composer, q0.z_2.C(flags or 1))
            else -> PaywallUiUtils.SheetDetails(content, model, composer, q0.z_2.C(flags or 1))
        }
    }
}
