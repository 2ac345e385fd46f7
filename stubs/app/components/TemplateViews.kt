// Stand-in for the paywall library's legacy-template composables that the first commit's restart
// and content lambdas call. Their bodies are not in the first commit and no caller settles what
// the sections show, so those emit nothing; an image shows as a node naming its URI, and a
// package's detail shows the text that fits its intro-offer eligibility.
package app.components

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.template.PackageState
import app.template.ScreenConfig

object PackageViews {
    @JvmStatic
    fun UriPreview(uri: Uri, composer: Composer, changed: Int) = showImage(uri.toString(), Modifier)

    @JvmStatic
    fun PackageSection(sheet: PaywallSheet, model: PaywallViewModel, enabled: Boolean, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun SelectionMark(selected: Boolean, configuration: ScreenConfig, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun PackageLabel(sheet: PaywallSheet, content: PackageState, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun PackageList(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun PackageGrid(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit
}

object DetailViews {
    /** The caption, subtitle or note that fits [eligibility]: none, one, or several intro offers. */
    @JvmStatic
    fun DetailText(
        caption: String?, subtitle: String?, note: String?, eligibility: app.template.IntroEligibility, color: Long, style: Any?,
        textAlign: Any?, fontWeight: Any?, singleLine: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val text = oc.l0_2.f0(eligibility, caption, subtitle, note).ifEmpty { return }
        currentComposer.emit(Node("Text", modifier ?: Modifier).apply { this.text = text })
    }

    @JvmStatic
    fun DetailHeader(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun DetailBody(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun DetailFooter(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit
}

object SheetViews {
    @JvmStatic
    fun SheetHeader(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun SheetBody(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun SheetFooter(sheet: PaywallSheet, model: PaywallViewModel, composer: Composer, changed: Int) = Unit
}

/** An image by its URL: a node naming it, as nothing is loaded or drawn here. */
fun showImage(url: String, modifier: Modifier) {
    currentComposer.emit(Node("Image", modifier).apply { description = url })
}
