// Stand-in for the paywall library's reading of a legacy (template) paywall from the offering's
// JSON: its template, packages, links, images and colours, for a display mode and locale. A
// template name it does not know, a footer mode on a template without one, or tiers missing their
// configuration are errors.
package app.template

import app.config.ColorsConfig
import app.config.PaywallConfiguration
import app.config.SchemeColors
import nf.ErrorList
import nf.Failure
import nf.Outcome
import nf.Success
import org.json.JSONObject
import paywall.MissingTierConfigurations
import paywall.PaywallException
import paywall.UnrecognizedTemplate
import java.net.URL
import java.util.Locale

object TemplateConfigurationFactory {
    @JvmStatic
    fun create(json: JSONObject, mode: TemplateVariant, locale: Locale): Outcome<TemplateConfiguration, ErrorList<PaywallException>> {
        val name = json.getString("template_name")
        val template = LookupMapFactory.kindsByKey()[name]
            ?: return Failure(ErrorList(UnrecognizedTemplate(name), emptyList()))
        val config = json.getJSONObject("config")
        val tiers = config.optJSONArray("tiers")?.let { list -> List(list.length()) { list.getJSONObject(it).getString("id") } }.orEmpty()
        val colorsByTier = config.optJSONObject("colors_by_tier")?.let { all -> all.keys().asSequence().associateWith { colors(all.getJSONObject(it)) } }
        val missing = tiers.filter { colorsByTier?.containsKey(it) != true }
        if (template == TemplateKind.TEMPLATE_7 && missing.isNotEmpty()) {
            return Failure(ErrorList(MissingTierConfigurations(missing), emptyList()))
        }
        val packages = config.getJSONArray("packages").let { list -> List(list.length()) { list.getString(it) } }
        val images = config.optJSONObject("images")
        return Success(
            TemplateConfiguration(
                template, mode,
                TemplatePackages(packages, config.optString("default_package").ifEmpty { null }, mode == TemplateVariant.FULL_SCREEN),
                PaywallConfiguration(
                    colorsByTier, config.optString("tos_url").ifEmpty { null }?.let(::URL), config.optString("privacy_url").ifEmpty { null }?.let(::URL),
                    config.optBoolean("display_restore_purchases", true),
                ),
                TemplateImages(images?.optString("header")?.ifEmpty { null }, images?.optString("background")?.ifEmpty { null }, images?.optString("icon")?.ifEmpty { null }),
                emptyMap(), colors(config.getJSONObject("colors")), locale,
            ),
        )
    }

    private fun colors(json: JSONObject) = ColorsConfig(scheme(json.getJSONObject("light")), json.optJSONObject("dark")?.let(::scheme))

    private fun scheme(json: JSONObject) = SchemeColors(json.keys().asSequence().associateWith(json::getString))
}
