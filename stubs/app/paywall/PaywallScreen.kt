// Stand-in for the paywall library's paywall of an offering: its v2 components when they read
// without error, else its legacy template, else the default paywall; the last error under it.
package app.paywall

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.paywall3.Paywall
import app.template.TemplateConfiguration
import app.template.IntroEligibility
import app.template.TemplateConfigurationFactory
import app.template.TemplateVariant
import billing.PaywallPackage
import components.ComponentsPaywall
import components.PaywallComponentsData
import java.util.Locale
import nf.Failure
import nf.Success
import paywall.PaywallMissing

@Composable
fun PaywallScreen(viewModel: PaywallViewModel) {
    val offering = viewModel.offering
    val content = remember(offering) {
        val components = offering.paywallComponents?.let(PaywallComponentsData::decode)
        val legacy = offering.paywall?.let { TemplateConfigurationFactory.create(it.json, TemplateVariant.FULL_SCREEN, Locale.getDefault()) }
        val errors = listOfNotNull(components as? Failure, legacy as? Failure).flatMap { it.error.all }
            .ifEmpty { if (components == null && legacy == null) listOf(PaywallMissing.INSTANCE) else emptyList() }
        errors.forEach { Log.w("[Purchases]", it.buildMessage(offering)) }
        (components as? Success)?.value ?: (legacy as? Success)?.value
    }
    Column {
        when (content) {
            is PaywallComponentsData -> ComponentsPaywall(viewModel, content)
            is TemplateConfiguration -> TemplatePaywall(viewModel, content)
            else -> DefaultPaywall(viewModel)
        }
        viewModel.error.value?.let { Text(it) }
    }
}

/** A legacy template: the first commit's template content (ui/paywall/PaywallUtils.kt) with its state. */
@Composable
private fun TemplatePaywall(viewModel: PaywallViewModel, configuration: TemplateConfiguration) {
    val sheet = remember(configuration) { TemplateSheet(configuration, viewModel) }
    ui.paywall.PaywallTemplateContent(sheet, viewModel, Modifier, currentComposer as Composer, 0, 0)
}

/** A template's packages (titled by their product, their price as the offer text) and the view model's selection among them, the template's default first. */
private class TemplateSheet(override val b: TemplateConfiguration, viewModel: PaywallViewModel) : PaywallSheet {
    /**
     * Every package is marked INELIGIBLE for an intro offer, and its texts are just the product's
     * title and price, whereas the paywall library works out eligibility from each product's
     * offers and takes the texts from the template's localized configuration.
     */
    override val packages = viewModel.offering.availablePackages.filter { it.identifier in b.packages.all }
        .map { hf.PackageInfo(it, hf.PackageInfo.Texts(it.product.title, null, it.product.price.formatted, null, null), IntroEligibility.INELIGIBLE) }
    override val c = derivedStateOf { packages.firstOrNull { it.a == viewModel.selectedPackage.value } }

    init {
        (packages.firstOrNull { it.a.identifier == b.packages.default } ?: packages.firstOrNull())?.let { viewModel.selectPackage(it.a) }
    }
}

@Composable
private fun DefaultPaywall(viewModel: PaywallViewModel) {
    val packages = viewModel.offering.availablePackages.map { PaywallPackage(it.identifier, it.product.title, it.product.price.formatted) }
    Paywall.PaywallScreen(
        packages, packages.firstOrNull { it.identifier == viewModel.selectedPackage.value?.identifier }, null,
        onSelectPackage = { chosen -> viewModel.offering.availablePackages.firstOrNull { it.identifier == chosen.identifier }?.let(viewModel::selectPackage) },
        onPurchase = { viewModel.purchaseSelectedPackage(null) },
        onRestore = viewModel::restorePurchases,
    )
}
