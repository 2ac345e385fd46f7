// Stand-in for the paywall library's decoding of a v2 paywall from the offering's JSON: its
// localizations, root stack, background and sticky footer, checked as it is read. Every problem
// found is kept, as the PaywallException subtype that names it.
package components

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import app.billing2.LocalizedTextPartial
import app.billing2.PresentedImagePartial
import app.billing2.PresentedTabsPartial
import app.billing2.PresentedTimelineItemPartial
import app.checkout2.CloseWorkflow
import app.checkout2.CustomAction
import app.checkout2.CustomDestination
import app.checkout2.NavigateBack
import app.checkout2.NavigateTo
import app.checkout2.PaywallAction
import app.checkout2.PurchaseCheckout
import app.checkout2.PurchaseSelected
import app.checkout2.RestorePurchases
import app.checkout2.CustomerCenter
import app.checkout2.Sheet
import app.paywall5.IconType
import content.ContentHolder
import localization.LocalizedTexts
import nd.ImagePartial
import nf.ErrorList
import nf.Failure
import nf.Outcome
import nf.Success
import org.json.JSONArray
import org.json.JSONObject
import overrides.Condition
import overrides.PresentedOverride
import overrides.ScreenCondition
import paywall.Defaults
import paywall.LocalizationError
import paywall.NoTabsConfigured
import paywall.ParseError
import paywall.PaywallException
import paywall.TabNotInTab
import paywall.UnrecognizedIcons
import styles.BackgroundStyles
import styles.BorderStyles
import styles.ColorStyles
import styles.ShadowStyles
import styles.ShapeSpec
import styles.Size
import styles.Spacing

class PaywallComponentsData(
    val defaultLocale: String,
    val localizations: Map<String, Map<String, String>>,
    val stack: StackComponent,
    val background: Background?,
    val stickyFooter: StickyFooterComponent?,
) {
    /** Its configuration (stack, background, no header, sticky footer), as the asset walk reads it. */
    val d: od.z0_2 get() = od.z0_2(od.c2_2(stack, background, null, stickyFooter))

    companion object {
        /** The variables a paywall's texts may name as {{ name }}. */
        @JvmField
        val VARIABLES = listOf("product_name", "price", "price_per_period", "sub_period", "offering_name").map(::ContentHolder)

        @JvmStatic
        fun decode(json: JSONObject): Outcome<PaywallComponentsData, ErrorList<PaywallException>> =
            try {
                Decoder(json).decode()
            } catch (e: org.json.JSONException) {
                Failure(ErrorList(ParseError("The paywall could not be read: ${e.message}"), emptyList()))
            }
    }
}

private class Decoder(private val json: JSONObject) {
    private val errors = ArrayList<PaywallException>()
    private val defaultLocale = json.getString("default_locale")
    private val localizations: Map<String, Map<String, String>> = json.optJSONObject("localizations").let { all ->
        all?.keys()?.asSequence()?.associateWith { locale -> all.getJSONObject(locale).strings() }.orEmpty()
    }
    private val unknownIcons = LinkedHashSet<String>()
    private val unknownVariables = LinkedHashSet<String>()

    fun decode(): Outcome<PaywallComponentsData, ErrorList<PaywallException>> {
        val data = PaywallComponentsData(
            defaultLocale,
            localizations,
            stack(json.getJSONObject("stack"), inTabs = false),
            json.optJSONObject("background")?.let(::background),
            json.optJSONObject("sticky_footer")?.let { StickyFooterComponent(stack(it, false), emptyList()) },
        )
        if (unknownIcons.isNotEmpty()) errors.add(UnrecognizedIcons(unknownIcons))
        if (unknownVariables.isNotEmpty()) errors.add(Defaults(unknownVariables))
        return if (errors.isEmpty()) Success(data) else Failure(ErrorList(errors.first(), errors.drop(1)))
    }

    private fun component(json: JSONObject, inTabs: Boolean): PaywallComponent? {
        val overrides = json.optJSONArray("overrides")
        return when (val type = json.getString("type")) {
            "stack" -> stack(json, inTabs)
            "text" -> text(json)
            "image" -> ImageComponent(
                images(json), size(json),
                overrides(overrides) { PresentedImagePartial(ImagePartial(it.optString("url").ifEmpty { null })) },
            )
            "icon" -> json.getString("icon_name").let { name ->
                if (IconType.fromName(name) == null) unknownIcons.add(name)
                IconComponent(json.getString("base_url"), name, color(json.opt("color")), emptyList())
            }
            "video" -> VideoComponent(
                ThemeImageUrls(json.getString("url"), null),
                json.optString("fallback_image").ifEmpty { null }?.let { ThemeImageUrls(it, null) },
                json.optBoolean("loop", false), json.optBoolean("autoplay", true), emptyList(),
            )
            "web_view" -> WebViewComponent(json.getString("url"), emptyList())
            "button" -> ButtonComponent(action(json.getJSONObject("action")), stack(json.getJSONObject("stack"), inTabs), emptyList())
            "package" -> PackageComponent(
                json.getString("package_id"), json.optBoolean("is_selected_by_default"),
                stack(json.getJSONObject("stack"), inTabs), emptyList(),
            )
            "purchase_button" -> PurchaseButtonComponent(stack(json.getJSONObject("stack"), inTabs), emptyList())
            "tabs" -> tabs(json)
            "tab_control" -> {
                if (!inTabs) errors.add(TabNotInTab.INSTANCE)
                TabControlComponent(emptyList())
            }
            "tab_control_button" -> {
                if (!inTabs) errors.add(TabNotInTab.INSTANCE)
                TabControlButtonComponent(json.getInt("tab_index"), json.getString("tab_id"), stack(json.getJSONObject("stack"), inTabs), emptyList())
            }
            "carousel" -> CarouselComponent(
                json.getJSONArray("pages").objects().map { stack(it, inTabs) },
                json.optInt("initial_page_index"), json.optBoolean("loop"),
                json.optJSONObject("auto_advance")?.let { AutoAdvance(it.getInt("ms_time_per_page"), it.getInt("ms_transition_time")) },
                json.optJSONObject("background")?.let(::background), emptyList(),
            )
            "timeline" -> TimelineComponent(
                json.getJSONArray("items").objects().map { item ->
                    TimelineItem(
                        text(item.getJSONObject("title")),
                        item.optJSONObject("description")?.let(::text),
                        component(item.getJSONObject("icon"), inTabs) as IconComponent,
                        overrides(item.optJSONArray("overrides")) { properties ->
                            fun text(key: String) = properties.optJSONObject(key)?.let { TextComponentPartial(titles = texts(it.getString("text_lid"))) }
                            PresentedTimelineItemPartial(TimelineItemComponentPartial(text("title"), text("description")), null)
                        },
                    )
                },
                emptyList(),
            )
            "sticky_footer" -> StickyFooterComponent(stack(json.getJSONObject("stack"), inTabs), emptyList())
            else -> {
                errors.add(ParseError("Unknown component type '$type'."))
                null
            }
        }
    }

    private fun stack(json: JSONObject, inTabs: Boolean) = StackComponent(
        json.optJSONArray("components")?.objects().orEmpty().mapNotNull { component(it, inTabs) },
        json.optString("dimension", "vertical"),
        json.optDouble("spacing", 0.0).toFloat(),
        json.optJSONObject("background")?.let(::background),
        spacing(json.optJSONObject("padding")),
        spacing(json.optJSONObject("margin")),
        size(json),
        shape(json.optJSONObject("shape")),
        json.optJSONObject("border")?.let { BorderStyles(it.getDouble("width").toFloat(), color(it.get("color"))!!) },
        json.optJSONObject("shadow")?.let(::shadow),
        emptyList(),
    )

    private fun text(json: JSONObject): TextComponent {
        val lid = json.getString("text_lid")
        return TextComponent(
            lid, texts(lid)!!,
            color(json.opt("color")) ?: ColorStyles(Color.Black),
            json.optDouble("font_size", 15.0).toFloat(),
            json.optJSONObject("background")?.let { BackgroundStyles(color(it.opt("color")), it.optString("image").ifEmpty { null }) },
            overrides(json.optJSONArray("overrides")) { properties ->
                LocalizedTextPartial(
                    properties.optString("text_lid").ifEmpty { null }?.let(::texts),
                    color(properties.opt("color")), null, null, TextComponentPartial(),
                )
            },
        )
    }

    private fun tabs(json: JSONObject): TabsComponent {
        val tabs = json.optJSONArray("tabs")?.objects().orEmpty()
            .map { Tab(it.getString("id"), stack(it.getJSONObject("stack"), inTabs = true)) }
        if (tabs.isEmpty()) errors.add(NoTabsConfigured.INSTANCE)
        return TabsComponent(
            tabs, stack(json.getJSONObject("control"), inTabs = true), json.optString("default_tab_id").ifEmpty { null },
            json.optBoolean("visible", true), size(json), spacing(json.optJSONObject("padding")), spacing(json.optJSONObject("margin")),
            json.optJSONObject("background")?.let { BackgroundStyles(color(it.opt("color"))) },
            shape(json.optJSONObject("shape")) ?: ShapeSpec.Rectangle(0f), null, json.optJSONObject("shadow")?.let(::shadow),
            overrides(json.optJSONArray("overrides")) { properties ->
                PresentedTabsPartial(
                    properties.optJSONObject("background")?.let { BackgroundStyles(color(it.opt("color"))) }, null,
                    properties.optJSONObject("shadow")?.let(::shadow),
                    TabsComponentPartial(
                        visible = if (properties.has("visible")) properties.getBoolean("visible") else null,
                        outerSpacing = properties.optJSONObject("margin")?.let(::spacing),
                        innerSpacing = properties.optJSONObject("padding")?.let(::spacing),
                        shape = shape(properties.optJSONObject("shape")),
                    ),
                )
            },
        )
    }

    private fun action(json: JSONObject): PaywallAction = when (val type = json.getString("type")) {
        "purchase" -> PurchaseSelected
        "restore_purchases" -> RestorePurchases
        "navigate_back" -> NavigateBack
        "navigate_to" -> NavigateTo(
            when (val destination = json.getString("destination")) {
                "customer_center" -> CustomerCenter
                "sheet" -> Sheet(json.getString("sheet_id"))
                else -> CustomDestination(destination, json.optString("url").ifEmpty { null })
            },
        )
        "web_checkout" -> PurchaseCheckout(null, json.getString("url"))
        "close" -> CloseWorkflow
        else -> CustomAction(type)
    }

    /** The text of [lid] in every locale; one missing from the default locale is an error. */
    private fun texts(lid: String): LocalizedTexts? {
        val byLocale = localizations.mapNotNull { (locale, strings) -> strings[lid]?.let { locale to it } }.toMap()
        if (defaultLocale !in byLocale) {
            errors.add(LocalizationError("Missing localization for text '$lid' in the default locale '$defaultLocale'."))
        }
        byLocale.values.forEach { text ->
            VARIABLE.findAll(text).map { it.groupValues[1].trim() }
                .filter { name -> PaywallComponentsData.VARIABLES.none { it.identifier() == name } }
                .forEach(unknownVariables::add)
        }
        return LocalizedTexts(byLocale, defaultLocale)
    }

    private fun <P : app.billing2.PresentedPartial> overrides(json: JSONArray?, properties: (JSONObject) -> P) =
        json?.objects().orEmpty().map { override ->
            PresentedOverride(override.getJSONArray("conditions").objects().map(::condition), properties(override.getJSONObject("properties")))
        }

    private fun condition(json: JSONObject): Condition = when (val type = json.getString("type")) {
        "compact", "medium", "expanded" -> Condition.Screen(ScreenCondition.valueOf(type.uppercase()))
        "selected" -> Condition.Selected
        "intro_offer" -> Condition.IntroOffer
        "promo_offer" -> Condition.PromoOffer
        "selected_package" -> Condition.SelectedPackage(
            json.getJSONArray("packages").let { ids -> List(ids.length()) { ids.getString(it) } },
            json.optString("operator", "in") == "not_in",
        )
        "variable" -> Condition.Variable(json.getString("variable"), json.get("value").toString(), json.optString("operator", "=") == "!=")
        else -> Condition.Unsupported(type)
    }

    private fun background(json: JSONObject): Background? = when {
        json.has("color") -> color(json.get("color"))?.let(Background::Color)
        json.has("image") -> Background.Image(ThemeImageUrls(json.getString("image"), json.optString("image_dark").ifEmpty { null }))
        else -> null
    }

    private fun images(json: JSONObject) = ThemeImageUrls(json.getString("url"), json.optString("url_dark").ifEmpty { null })

    /** A colour as "#RRGGBB" / "#AARRGGBB", or {"light": ..., "dark": ...}. */
    private fun color(json: Any?): ColorStyles? = when (json) {
        is String -> ColorStyles(Color(AndroidColor.parseColor(json)))
        is JSONObject -> ColorStyles(Color(AndroidColor.parseColor(json.getString("light"))), json.optString("dark").ifEmpty { null }?.let { Color(AndroidColor.parseColor(it)) })
        else -> null
    }

    private fun shadow(json: JSONObject) = ShadowStyles(
        color(json.get("color"))!!, json.optDouble("radius", 0.0).toFloat(), json.optDouble("x", 0.0).toFloat(), json.optDouble("y", 0.0).toFloat(),
    )

    private fun shape(json: JSONObject?): ShapeSpec? = when (json?.getString("type")) {
        null -> null
        "pill" -> ShapeSpec.Pill
        else -> ShapeSpec.Rectangle(json.optDouble("corner_radius", 0.0).toFloat())
    }

    private fun size(json: JSONObject) = json.optJSONObject("size").let { Size(it?.optString("width", "fill") ?: "fill", it?.optString("height", "fit") ?: "fit") }

    private fun spacing(json: JSONObject?) = Spacing(
        json?.optDouble("top", 0.0)?.toFloat() ?: 0f, json?.optDouble("bottom", 0.0)?.toFloat() ?: 0f,
        json?.optDouble("leading", 0.0)?.toFloat() ?: 0f, json?.optDouble("trailing", 0.0)?.toFloat() ?: 0f,
    )

    private fun JSONObject.strings() = keys().asSequence().associateWith(::getString)

    private fun JSONArray.objects() = List(length()) { getJSONObject(it) }

    companion object {
        val VARIABLE = Regex("""\{\{\s*([a-zA-Z0-9_.]+)\s*\}\}""")
    }
}
