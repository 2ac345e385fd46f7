// Stand-in for the paywall library's text of a text component as shown: the texts of the timeline
// item it is in, else the override texts that apply (by window size, selection, eligibility,
// selected package and custom variables) or its own, in the locale, with a package's variables
// filled in (the selected one's, unless the text belongs to another package).
package components

import app.billing2.LocalizedTextPartial
import helpers.Divider
import java.util.Locale
import localization.LocalizedTexts
import offers.Measurement
import overrides.ConditionMode
import overrides.ScreenCondition
import packages.SelectedOffer
import purchases.OfferedPackage
import resolution.Lists
import util.LookupMatcher
import variables.VariableContext

fun TextComponent.resolvedText(
    screen: ScreenCondition,
    mode: ConditionMode,
    selected: SelectedOffer?,
    locale: Locale,
    customVariables: Map<String, Any?> = emptyMap(),
    variablesOf: OfferedPackage? = selected?.details,
    itemTexts: LocalizedTexts? = null,
): String {
    val partial = Lists.resolvePresented(overrides, screen, eligibilityOf(selected), mode, VariableContext(selected?.details?.identifier, customVariables))
        as LocalizedTextPartial?
    val text = (itemTexts ?: partial?.texts ?: texts).forLocale(locale).orEmpty()
    val values = PaywallComponentsData.VARIABLES.associateWith { variable -> variablesOf?.let { variableValue(variable.identifier(), it) } }
    val matcher = LookupMatcher(values, 0)
    return VARIABLE.replace(text) { matcher(it) as CharSequence }
}

/** The selected package's offer eligibility, as overrides are resolved with it. */
fun eligibilityOf(selected: SelectedOffer?) = selected?.let { Divider.singleEntry(it.key, it.details) } ?: Measurement.EMPTY

private val VARIABLE = Regex("""\{\{\s*([a-zA-Z0-9_.]+)\s*\}\}""")

internal fun variableValue(name: String, pkg: OfferedPackage): String? = when (name) {
    "product_name" -> pkg.product.title
    "price" -> pkg.product.price.formatted
    "price_per_period" -> pkg.product.period?.let { "${pkg.product.price.formatted}/${unit(it)}" } ?: pkg.product.price.formatted
    "sub_period" -> pkg.product.period?.let { if (unit(it) == "day") "daily" else unit(it) + "ly" }
    "offering_name" -> pkg.offeringIdentifier
    else -> null
}

/** "P1M" is a month, "P1Y" a year, "P1W" a week. */
private fun unit(period: String) = when (period.last()) {
    'Y' -> "year"
    'W' -> "week"
    'D' -> "day"
    else -> "month"
}
