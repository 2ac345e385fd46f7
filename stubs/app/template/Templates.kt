// Stand-in for the paywall library's legacy template model: the templates, display modes and
// settings a paywall's JSON names by key, and the pieces of a template configuration.
package app.template

import androidx.compose.ui.graphics.Color

enum class TemplateKind(private val id: String) {
    TEMPLATE_1("1"), TEMPLATE_2("2"), TEMPLATE_3("3"), TEMPLATE_4("4"), TEMPLATE_5("5"), TEMPLATE_7("7");

    fun key() = id
}

typealias PaywallTemplate = TemplateKind

enum class TemplateVariant(private val id: String) {
    FULL_SCREEN("full_screen"), FOOTER("footer"), FOOTER_CONDENSED("condensed_footer");

    fun key() = id
}

enum class TemplateSetting(private val id: String) {
    DISPLAY_RESTORE_PURCHASES("display_restore_purchases"), BLURRED_BACKGROUND_IMAGE("blurred_background_image");

    fun key() = id
}

/** The packages a template shows, the one selected first, and whether all of them are shown at once. */
data class TemplatePackages(val all: List<String>, val default: String?, val showAll: Boolean)

data class TemplateImages(val header: String?, val background: String?, val icon: String?) {
    /** The header image, as compiled code reads it. */
    val a: String? get() = header
}

data class TemplateColors(
    val background: Color,
    val text1: Color,
    val callToActionBackground: Color,
    val callToActionForeground: Color,
) {
    /** The background (a) and text (b) colours, packed, as the compiled code reads them. */
    val a: Long get() = background.value.toLong()
    val b: Long get() = text1.value.toLong()

    /** A selected package's colours, packed (i behind h): no caller settles which, so the call to action's. */
    val h: Long get() = callToActionForeground.value.toLong()
    val i: Long get() = callToActionBackground.value.toLong()

    /** The colour of a package's offer text, packed: the text colour. */
    val f: Long get() = text1.value.toLong()
}

data class TemplateTier(val id: String, val packages: List<String>)

/** A package as a legacy template lists it: the package, and how it compares with the others. */
data class TemplateItem(val rcPackage: purchases.OfferedPackage, val context: PackageContext?)

/** What a template callback is handed (ActionTask 5); no caller settles its members. */
interface TemplateData
