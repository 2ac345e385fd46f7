/*
 * Checks how paywall JSON decodes into components, and how text, styles and templates resolve
 * against a selected package, screen size, mode, locale and variables. Most tests decode inline
 * JSON built by `paywall` and `text`, whose default localizations give titles for en_US and de_DE,
 * and read the text back through `shown`. `served` instead boots MainActivity with system
 * properties naming example files, configures purchases over the Dart channel and fetches the
 * offerings, while `servedPaywall` reads one paywall out of the backend's file. A decode that
 * fails returns a `Failure` that can hold several errors, and the tests render these through
 * `buildMessage` with the local offering. The last tests cover legacy template configurations and
 * partials resolved against a holder of aliases.
 */
package com.apps4av.avaremp.beta

import androidx.compose.ui.graphics.Color
import components.PaywallComponentsData
import components.TabsComponent
import components.TextComponent
import components.resolvedText
import componentstate.PresenterState
import java.util.Locale
import layout.ListItemRenderer
import app.template.TemplateConfigurationFactory
import app.template.TemplateKind
import app.template.TemplateTier
import app.template.TemplateVariant
import app.billing2.PresentedButtonPartial
import app.billing2.PresentedLinkPartial
import app.billing2.PresentedSectionPartial
import app.checkout2.ContentHolder
import app.checkout2.PartialResolver
import me.Reference
import me.StyleSpec
import me.Text
import me.TextLabel
import me.TextSpec
import nd.LabelPartial
import nd.LinkPartial
import nd.MediaImagePartial
import nd.SectionPartial
import nd.VideoPartial
import nf.ErrorList
import nf.Url
import nf.Failure
import nf.Success
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import backend.Backend
import channel.MethodCall
import purchases.Offerings
import purchases.Purchases
import org.robolectric.RobolectricTestRunner
import overrides.ConditionMode
import overrides.ScreenCondition
import packages.SelectedOffer
import purchases.OfferedPackage
import purchases.Offering
import purchases.Price
import purchases.ProductType
import purchases.StoreProduct
import screen.ScreenSize
import styles.BackgroundStyles
import styles.ColorStyles
import styles.ComponentStyle

@RunWith(RobolectricTestRunner::class)
class PaywallModelTest {
    /**
     * Each package's product id is "pro_" plus its id: a subscription priced in USD, with an ISO
     * 8601 period such as P1M for one month or P1Y for one year.
     */
    private fun pkg(id: String, title: String, price: String, period: String) =
        OfferedPackage(id, id, StoreProduct("pro_$id", ProductType.SUBS, title, "", Price(price, 0, "USD"), period), "default")

    private val monthly = pkg("monthly", "Pro Monthly", "$4.99", "P1M")
    private val annual = pkg("annual", "Pro Annual", "$39.99", "P1Y")
    /**
     * The offering passed to every `buildMessage`; its identifier "default" is what the
     * missing-paywall message names.
     */
    private val offering = Offering("default", "", emptyMap(), listOf(monthly, annual))

    /**
     * Only en_US has annual_title and tab, while de_DE has just title, which the locale fallback
     * test relies on; the `{{ ... }}` placeholders are filled from the selected package.
     */
    private fun paywall(stack: String, localizations: String = """{"en_US": {"title": "Get {{ product_name }}", "annual_title": "Best value: {{ price_per_period }}", "tab": "Plans"}, "de_DE": {"title": "Hol dir {{ product_name }}"}}""") =
        PaywallComponentsData.decode(JSONObject("""{"default_locale": "en_US", "localizations": $localizations, "stack": $stack}"""))

    /**
     * A text component showing the "title" string, with the given override array inserted
     * verbatim.
     */
    private fun text(overrides: String) = """{"type": "text", "text_lid": "title", "overrides": $overrides}"""

    /**
     * Casts straight to Success, so a configuration that fails to decode throws here instead of
     * producing an assertion message.
     */
    private fun decoded(stack: String) = (paywall(stack) as Success).value.stack.components

    /**
     * Wraps the package in a SelectedOffer keyed by its identifier, or passes null when nothing is
     * selected; the defaults are compact screen, default mode, US locale and no variables.
     */
    private fun TextComponent.shown(selected: OfferedPackage?, screen: ScreenCondition = ScreenCondition.COMPACT,
                                    mode: ConditionMode = ConditionMode.DEFAULT, locale: Locale = Locale.US, variables: Map<String, Any?> = emptyMap()) =
        resolvedText(screen, mode, selected?.let { SelectedOffer(it.identifier, it) }, locale, variables)

    /** The back end's offerings, after Dart configured purchases; and an offering's paywall in the back end's file. */
    private fun served(): Offerings {
        // Both properties are set before the activity is built and before purchases are configured
        // below.
        System.setProperty("purchases.backend", "example/paywalls.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A device grants the manifest's INTERNET permission at install; Robolectric does not.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        // The reply handler is empty; the setup is checked only through the offerings fetched
        // next.
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE"))) {}
        var offerings: Offerings? = null
        // An error fails the test; on success the offerings are captured for return.
        Purchases.getOfferings({ throw AssertionError(it) }) { offerings = it }
        // Idling the main looper runs any callbacks posted to it, so `offerings` is expected to be
        // set before the `!!` below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return offerings!!
    }

    private fun servedPaywall(offering: String, key: String = "paywall_components"): JSONObject {
        // `single` throws unless exactly one offering in the file has the given identifier.
        val list = Backend.file().getJSONArray("offerings")
        return (0 until list.length()).map(list::getJSONObject).single { it.getString("identifier") == offering }.getJSONObject(key)
    }

    @Test
    fun resolvesTheServedPaywallForTheSelectedPackage() {
        // Needs a current offering with at least two packages, taken in file order as monthly then
        // annual.
        val offering = served().current!!
        val (monthly, annual) = offering.availablePackages
        val root = (PaywallComponentsData.decode(servedPaywall(offering.identifier)) as Success).value.stack.components
        val title = root[0] as TextComponent
        // The served title keeps its markdown asterisks unchanged; only the placeholders are
        // substituted.
        assertEquals("**Go Pro** with Pro (monthly)", title.shown(monthly))
        assertEquals("**Best value**: $39.99/year", title.shown(annual))

        val tabs = root[2] as TabsComponent
        var selected: OfferedPackage? = monthly
        // Padding and margin go through `ListItemRenderer.resolve` with false, and the other tabs
        // properties are passed on as decoded.
        val style = ComponentStyle(tabs.visible, tabs.size, ListItemRenderer.resolve(tabs.padding, false), ListItemRenderer.resolve(tabs.margin, false),
            tabs.background, tabs.border, tabs.shadow, tabs.shape, tabs.tabs, tabs.overrides)
        // The selection lambda reads `selected` each time it is evaluated, so reassigning it below
        // changes `titleState` without building a new state.
        val state = PresenterState(ScreenSize(400, 800), style, { selected?.let { SelectedOffer(it.identifier, it) } }, { emptyMap<String, Any?>() })
        assertEquals(BackgroundStyles(ColorStyles(Color(0xFFFFFFFF))), state.titleState.value)
        selected = annual
        // Once annual is selected, the served overrides switch the background to a different
        // colour.
        assertEquals(BackgroundStyles(ColorStyles(Color(0xFFFFF3C4))), state.titleState.value)

        val broken = PaywallComponentsData.decode(servedPaywall("broken")) as Failure
        // The "broken" offering in the same file fails to decode because its tabs component has no
        // tabs.
        assertEquals(listOf("Tabs component has no tabs configured."), broken.error.all.map { it.buildMessage(offering) })
    }

    @Test
    fun overridesApplyByTheirConditionsAndTheLaterWins() {
        // Five overrides, in order: expanded screen, selected mode, variable plan equal to gold,
        // selected package not in monthly or annual, and an app version condition; each one swaps
        // the text id.
        val title = decoded("""{"type": "stack", "components": [${text("""[
            {"conditions": [{"type": "expanded"}], "properties": {"text_lid": "tab"}},
            {"conditions": [{"type": "selected"}], "properties": {"text_lid": "annual_title"}},
            {"conditions": [{"type": "variable", "variable": "plan", "value": "gold"}], "properties": {"text_lid": "tab"}},
            {"conditions": [{"type": "selected_package", "operator": "not_in", "packages": ["monthly", "annual"]}], "properties": {"text_lid": "tab"}},
            {"conditions": [{"type": "app_version"}], "properties": {"text_lid": "tab"}}]""")}]}""").single() as TextComponent
        // Compact screen, default mode and monthly: no override matches, so the base title fills
        // in the product name.
        assertEquals("Get Pro Monthly", title.shown(monthly))
        // MEDIUM is not expanded, so the text is unchanged.
        assertEquals("Get Pro Monthly", title.shown(monthly, ScreenCondition.MEDIUM))
        assertEquals("Plans", title.shown(monthly, ScreenCondition.EXPANDED))
        // Both the expanded and the selected overrides match and the later one wins, giving
        // annual_title filled from monthly's $4.99 and P1M as $4.99/month.
        assertEquals("Best value: $4.99/month", title.shown(monthly, ScreenCondition.EXPANDED, ConditionMode.SELECTED))
        // Selected matches first, then plan = gold matches later and wins, so the tab text shows.
        assertEquals("Plans", title.shown(monthly, mode = ConditionMode.SELECTED, variables = mapOf("plan" to "gold")))
        // With no package selected, the not_in condition matches; the app version override matches
        // in none of these cases.
        assertEquals("Plans", title.shown(null))
    }

    @Test
    fun textsFallBackToTheLanguageThenTheDefaultLocale() {
        val title = decoded("""{"type": "stack", "components": [${text("[]")}]}""").single() as TextComponent
        // de_DE has the title directly.
        assertEquals("Hol dir Pro Annual", title.shown(annual, locale = Locale.GERMANY))
        // de_AT has no strings of its own, so the language de falls back to de_DE.
        assertEquals("Hol dir Pro Annual", title.shown(annual, locale = Locale("de", "AT")))
        // French has no strings at all, so the default locale en_US is used.
        assertEquals("Get Pro Annual", title.shown(annual, locale = Locale.FRANCE))
    }

    @Test
    fun rejectedConfigurationsReportEveryError() {
        // These localizations hold only promo, so the default en_US lacks subtitle, and promo uses
        // a {{ discount }} variable that is not recognized.
        val failure = paywall("""{"type": "stack", "components": [{"type": "tab_control"}, {"type": "text", "text_lid": "subtitle"},
            {"type": "icon", "base_url": "https://icons.test", "icon_name": "rocket"}, {"type": "icon", "base_url": "https://icons.test", "icon_name": "tick"},
            {"type": "text", "text_lid": "promo"}, {"type": "slider"}]}""", """{"en_US": {"promo": "Save {{ discount }}"}}""") as Failure
        // All five errors come back from one decode; the icon and variable errors follow the
        // per-component ones even though the slider comes last, and only rocket is listed, so tick
        // was recognised.
        assertEquals(listOf("Encountered a Tab Control component that is not in any tab.",
            "Missing localization for text 'subtitle' in the default locale 'en_US'.",
            "Unknown component type 'slider'.",
            "One or more icons were not recognized: rocket",
            "There were some errors validating variables in the paywall strings. The unrecognized variables are: discount"),
            failure.error.all.map { it.buildMessage(offering) })
        // The message for an offering without a paywall names that offering's identifier.
        assertEquals("Displaying default template because paywall is missing for offering 'default'. If you expected to see a v2 Paywall, make sure it is published.",
            paywall.PaywallMissing.INSTANCE.buildMessage(offering))
    }

    @Test
    fun legacyTemplatesAreLookedUpAndTheirTierColoursWin() {
        // `${'$'}` puts a literal dollar sign into the raw string, so the package entry reads
        // $rc_lifetime; `extra` is spliced into config right after colors.
        fun template(name: String, extra: String = "") = TemplateConfigurationFactory.create(JSONObject("""{"template_name": "$name", "config": {"packages": ["${'$'}rc_lifetime"],
            "colors": {"light": {"background": "#FFFFFF"}}$extra}}"""), TemplateVariant.FULL_SCREEN, Locale.US)
        val configuration = (template("2", """, "colors_by_tier": {"gold": {"light": {"background": "#FFD700"}}}""") as Success).value
        assertEquals(TemplateKind.TEMPLATE_2, configuration.template)
        // The gold tier has its own colours, and these replace the base background.
        assertEquals(Color(0xFFFFD700), configuration.resolveScheme(TemplateTier("gold", emptyList()), null, 0).background)
        // Silver is not in colors_by_tier, so it keeps the base light background.
        assertEquals(Color(0xFFFFFFFF), configuration.resolveScheme(TemplateTier("silver", emptyList()), null, 0).background)
        // No dark colours are given, so the dark scheme equals the light one.
        assertEquals(configuration.lightScheme, configuration.darkScheme)
        assertEquals(listOf("Template name is not recognized: 9"),
            (template("9") as Failure).error.all.map { it.buildMessage(offering) })
        // Template 7 lists a basic tier with no matching tier configuration, so it is rejected.
        assertEquals(listOf("There are required tier configurations missing for: 'basic'."),
            (template("7", """, "tiers": [{"id": "basic"}]""") as Failure).error.all.map { it.buildMessage(offering) })
    }

    @Test
    fun partialsResolveAgainstAliasesGatheringEveryError() {
        // One alias of each kind: colour accent, URL terms, component reference footer, and image
        // hero pointing at a file.
        val holder = ContentHolder(mapOf("accent" to ColorStyles(Color(0xFF1565C0))), mapOf("terms" to "https://example.com/terms"),
            mapOf("footer" to Reference("footer")), mapOf("hero" to "file:example/chart.png"))
        // Builds a resolver for the given kind number over the shared holder and applies it to the
        // partial at once.
        fun resolve(kind: Int, partial: Any) = PartialResolver(holder, kind)(partial)

        // The accent alias is replaced by its colour in the resolved label.
        val section = (resolve(0, SectionPartial(null, TextSpec("Pro", "accent"), null, null, null)) as Success<*>).value as PresentedSectionPartial
        assertEquals(TextLabel(Text("Pro", ColorStyles(Color(0xFF1565C0)))), section.label)
        // Both undefined aliases are reported together instead of stopping at the first.
        val errors = resolve(3, LabelPartial(null, TextSpec("Pro", "brand"), StyleSpec("shade"), null)) as Failure<*>
        assertEquals(listOf("Color alias 'brand' is not defined.", "Color alias 'shade' is not defined."), (errors.error as ErrorList<*>).all.map { (it as Throwable).message })
        // terms resolves to its URL and footer names a component the holder knows, so the link
        // resolves.
        assertEquals(Url("https://example.com/terms"), ((resolve(4, LinkPartial("terms", null, null, "footer")) as Success<*>).value as PresentedLinkPartial).url)
        // Pointing the reference at header, which the holder lacks, makes the link fail.
        assertEquals("A link refers to a component the paywall does not have.",
            ((resolve(4, LinkPartial("terms", null, null, "header")) as Failure<*>).error as ErrorList<*>).first.let { (it as Throwable).message })
        // An image that can't be found fails alone; a video's poster image that can't is left out.
        assertEquals(1, ((resolve(2, MediaImagePartial("m", "missing", TextSpec("x", "brand"), null, null)) as Failure<*>).error as ErrorList<*>).all.size)
        assertEquals(null, ((resolve(6, VideoPartial("v", "hero", "missing", null, null, null)) as Success<*>).value as PresentedButtonPartial).imageUrl)
    }
}
