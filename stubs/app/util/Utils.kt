// Stand-in for the paywall library's second set of legacy-template composables (the same pieces
// as app.components.PackageViews for another template): no caller settles what they show.
package app.util

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.showImage
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.template.PackageState
import app.template.ScreenConfig

object Utils {
    @JvmStatic
    fun UriPreview(uri: Uri, composer: Composer, changed: Int) = showImage(uri.toString(), Modifier)

    @JvmStatic
    fun SelectionMark(selected: Boolean, configuration: ScreenConfig, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun PackageLabel(sheet: PaywallSheet, content: PackageState, configuration: ScreenConfig, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun SheetSection(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit
}
