// Stand-in for the paywall library's paywall of an offering: its v2 components when they read
// without error, else its legacy template, else the default paywall; the last error under it.
package app.paywall

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.paywall3.Paywall
import app.template.TemplateConfiguration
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

/** A legacy template: its packages, the purchase button and the first commit's footer (Restore, Terms, Privacy). */
@Composable
private fun TemplatePaywall(viewModel: PaywallViewModel, configuration: TemplateConfiguration) {
    val packages = viewModel.offering.availablePackages.filter { it.identifier in configuration.packages.all }
    packages.forEach { pkg ->
        Button(onClick = { viewModel.selectPackage(pkg) }) { Text("${pkg.product.title} ${pkg.product.price.formatted}") }
    }
    Button(onClick = app.paywall5.RestoreClickAction(viewModel, 1)::invoke, enabled = !viewModel.actionInProgress.value) { Text("Continue") }
    // Defaults: the modifier, the template's colours and no "All plans" handler.
    o1.b_2.c(configuration, viewModel, null, null, null, androidx.compose.runtime.currentComposer as q0.r_2, 0, 0x1c)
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
