package com.apps4av.avaremp.beta

import androidx.compose.ui.graphics.Color
import components.PaywallComponentsData
import components.TabsComponent
import components.TextComponent
import components.resolvedText
import componentstate.PresenterState
import java.util.Locale
import layout.ListItemRenderer
import nf.Failure
import nf.Success
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
    private fun pkg(id: String, title: String, price: String, period: String) =
        OfferedPackage(id, id, StoreProduct("pro_$id", ProductType.SUBS, title, "", Price(price, 0, "USD"), period), "default")

    private val monthly = pkg("monthly", "Pro Monthly", "$4.99", "P1M")
    private val annual = pkg("annual", "Pro Annual", "$39.99", "P1Y")
    private val offering = Offering("default", "", emptyMap(), listOf(monthly, annual))

    private fun paywall(stack: String, localizations: String = """{"en_US": {"title": "Get {{ product_name }}", "annual_title": "Best value: {{ price_per_period }}", "tab": "Plans"}, "de_DE": {"title": "Hol dir {{ product_name }}"}}""") =
        PaywallComponentsData.decode(JSONObject("""{"default_locale": "en_US", "localizations": $localizations, "stack": $stack}"""))

    private fun text(overrides: String) = """{"type": "text", "text_lid": "title", "overrides": $overrides}"""

    private fun decoded(stack: String) = (paywall(stack) as Success).value.stack.components

    private fun TextComponent.shown(selected: OfferedPackage?, screen: ScreenCondition = ScreenCondition.COMPACT,
                                    mode: ConditionMode = ConditionMode.DEFAULT, locale: Locale = Locale.US, variables: Map<String, Any?> = emptyMap()) =
        resolvedText(screen, mode, selected?.let { SelectedOffer(it.identifier, it) }, locale, variables)

    private fun errors(stack: String) = (paywall(stack) as Failure).error.all.map { it.buildMessage(offering) }

    @Test
    fun resolvesTextsAndTabsForTheSelectedPackage() {
        val stack = """{"type": "stack", "components": [
            ${text("""[{"conditions": [{"type": "selected_package", "packages": ["annual"]}], "properties": {"text_lid": "annual_title"}}]""")},
            {"type": "tabs", "tabs": [{"id": "plans", "stack": {"type": "stack", "components": [
                {"type": "package", "package_id": "monthly", "stack": {"type": "stack"}},
                {"type": "package", "package_id": "annual", "is_selected_by_default": true, "stack": {"type": "stack"}}]}}],
             "control": {"type": "stack", "components": [{"type": "tab_control_button", "tab_index": 0, "tab_id": "plans",
                 "stack": {"type": "stack", "components": [{"type": "text", "text_lid": "tab"}]}}]},
             "background": {"color": "#FFFFFF"},
             "overrides": [{"conditions": [{"type": "selected_package", "packages": ["annual"]}], "properties": {"background": {"color": "#FFD700"}}}]}]}"""
        val (title, tabs) = decoded(stack)
        assertEquals("Get Pro Monthly", (title as TextComponent).shown(monthly))
        assertEquals("Best value: $39.99/year", title.shown(annual))

        tabs as TabsComponent
        var selected: OfferedPackage? = monthly
        val style = ComponentStyle(tabs.visible, tabs.size, ListItemRenderer.resolve(tabs.padding, false), ListItemRenderer.resolve(tabs.margin, false),
            tabs.background, tabs.border, tabs.shadow, tabs.shape, tabs.tabs, tabs.overrides)
        val state = PresenterState(ScreenSize(400, 800), style, { selected?.let { SelectedOffer(it.identifier, it) } }, { emptyMap<String, Any?>() })
        assertEquals(BackgroundStyles(ColorStyles(Color(0xFFFFFFFF))), state.titleState.value)
        selected = annual
        assertEquals(BackgroundStyles(ColorStyles(Color(0xFFFFD700))), state.titleState.value)
    }

    @Test
    fun overridesApplyByTheirConditionsAndTheLaterWins() {
        val title = decoded("""{"type": "stack", "components": [${text("""[
            {"conditions": [{"type": "expanded"}], "properties": {"text_lid": "tab"}},
            {"conditions": [{"type": "selected"}], "properties": {"text_lid": "annual_title"}},
            {"conditions": [{"type": "variable", "variable": "plan", "value": "gold"}], "properties": {"text_lid": "tab"}},
            {"conditions": [{"type": "selected_package", "operator": "not_in", "packages": ["monthly", "annual"]}], "properties": {"text_lid": "tab"}},
            {"conditions": [{"type": "app_version"}], "properties": {"text_lid": "tab"}}]""")}]}""").single() as TextComponent
        assertEquals("Get Pro Monthly", title.shown(monthly))
        assertEquals("Get Pro Monthly", title.shown(monthly, ScreenCondition.MEDIUM))
        assertEquals("Plans", title.shown(monthly, ScreenCondition.EXPANDED))
        assertEquals("Best value: $4.99/month", title.shown(monthly, ScreenCondition.EXPANDED, ConditionMode.SELECTED))
        assertEquals("Plans", title.shown(monthly, mode = ConditionMode.SELECTED, variables = mapOf("plan" to "gold")))
        assertEquals("Plans", title.shown(null))
    }

    @Test
    fun textsFallBackToTheLanguageThenTheDefaultLocale() {
        val title = decoded("""{"type": "stack", "components": [${text("[]")}]}""").single() as TextComponent
        assertEquals("Hol dir Pro Annual", title.shown(annual, locale = Locale.GERMANY))
        assertEquals("Hol dir Pro Annual", title.shown(annual, locale = Locale("de", "AT")))
        assertEquals("Get Pro Annual", title.shown(annual, locale = Locale.FRANCE))
    }

    @Test
    fun rejectedConfigurationsReportEveryError() {
        assertEquals(listOf("Tabs component has no tabs configured."),
            errors("""{"type": "stack", "components": [{"type": "tabs", "tabs": [], "control": {"type": "stack"}}]}"""))
        val failure = paywall("""{"type": "stack", "components": [{"type": "tab_control"}, {"type": "text", "text_lid": "subtitle"},
            {"type": "icon", "base_url": "https://icons.test", "icon_name": "rocket"}, {"type": "icon", "base_url": "https://icons.test", "icon_name": "tick"},
            {"type": "text", "text_lid": "promo"}, {"type": "slider"}]}""", """{"en_US": {"promo": "Save {{ discount }}"}}""") as Failure
        assertEquals(listOf("Encountered a Tab Control component that is not in any tab.",
            "Missing localization for text 'subtitle' in the default locale 'en_US'.",
            "Unknown component type 'slider'.",
            "One or more icons were not recognized: rocket",
            "There were some errors validating variables in the paywall strings. The unrecognized variables are: discount"),
            failure.error.all.map { it.buildMessage(offering) })
        assertEquals("Displaying default template because paywall is missing for offering 'default'. If you expected to see a v2 Paywall, make sure it is published.",
            paywall.PaywallMissing.INSTANCE.buildMessage(offering))
    }
}
