// The paywall library's lambdas and measures of the legacy template whose composables stand in
// ui/paywall/PaywallUtils.kt, under the obfuscated names R8 gave them: the restart of each
// composable with the arguments it had, the package button's click (the package is selected)
// and semantics (selected), the packages and a package button's content, and the contents that
// no caller settles (they emit nothing).
package qf

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The template's measures in dp: the icon's largest width (a), its corners (b), the check mark's size (c). */
object v_2 {
    @JvmField
    val a = 100f

    @JvmField
    val b = 8f

    @JvmField
    val c = 18f
}

/** The package spacing shown while expanded: no caller settles what it shows. */
object b_2 {
    @JvmField
    val a: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }
}

/** The offer details shown while the packages are hidden: no caller settles what they show. */
class l_2(private val sheet: app.paywall.PaywallSheet, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** The packages shown while selecting: a select button for each of the sheet's packages. */
class m_2(private val showDetails: Boolean, private val sheet: app.paywall.PaywallSheet, private val viewModel: app.paywall.PaywallViewModel, private val modifier: Modifier) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Column {
        sheet.packages.forEach { ui.paywall.PackageSelectButton(sheet, it, viewModel, modifier, composer as Composer, 0) }
    }
}

/** A package button's content: the check mark when selected, the package's title and its offer text for its intro-offer eligibility. */
class r_2(private val packageState: hf.PackageInfo, private val color: Long, private val selected: Boolean, private val sheet: app.paywall.PaywallSheet) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Row {
        ui.paywall.SelectedCheckmark(selected, sheet.b.a(composer as Composer), composer, 0)
        Column {
            Text(packageState.b.a)
            Text(oc.l0_2.f0(packageState.introEligibility, packageState.b.c, packageState.b.d, packageState.b.e))
        }
    }
}

class n_2(
    private val sheet: app.paywall.PaywallSheet, private val showPackages: Boolean, private val showDetails: Boolean, private val viewModel: app.paywall.PaywallViewModel,
    private val modifier: Modifier, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ui.paywall.AnimatedPackagesSection(sheet, showPackages, showDetails, viewModel, modifier, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}

/** Kind 0 restarts the subtitle, 1 the description. */
class t_2(
    private val sheet: app.paywall.PaywallSheet, private val modifier: Modifier, private val align: Int, private val changed: Int, private val defaults: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = q0.z_2.C(changed or 1)
        if (kind == 0) ui.paywall.SubtitleText(sheet, modifier, align, composer as Composer, flags, defaults)
        else ui.paywall.DescriptionText(sheet, modifier, align, composer as Composer, flags, defaults)
        return Unit
    }
}

/** Kind 0 restarts the packages' row, 1 their column. */
class u_2(
    private val sheet: app.paywall.PaywallSheet, private val viewModel: app.paywall.PaywallViewModel, private val showDetails: Boolean, private val modifier: Modifier,
    private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = q0.z_2.C(changed or 1)
        if (kind == 0) ui.paywall.PackageSelectionRow(sheet, viewModel, showDetails, modifier, composer as Composer, flags)
        else ui.paywall.PackageLayout(sheet, viewModel, showDetails, modifier, composer as Composer, flags)
        return Unit
    }
}

class o_2(private val showCheck: Boolean, private val colors: app.template.TemplateColors, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ui.paywall.SelectedCheckmark(showCheck, colors, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}

class s_2(
    private val sheet: app.paywall.PaywallSheet, private val packageState: hf.PackageInfo, private val viewModel: app.paywall.PaywallViewModel, private val modifier: Modifier,
    private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ui.paywall.PackageSelectButton(sheet, packageState, viewModel, modifier, composer as Composer, q0.z_2.C(changed or 1))
        return Unit
    }
}

/** The package button's semantics: whether it is the selected one. */
class p_2(private val kind: Int, private val selected: Boolean) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver)["selected"] = selected
        return Unit
    }
}

/** The package button's click: the view model selects its package. */
class q_2(private val viewModel: app.paywall.PaywallViewModel, private val sheet: app.paywall.PaywallSheet, private val packageState: hf.PackageInfo, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = viewModel.selectPackage(packageState.a)
}
