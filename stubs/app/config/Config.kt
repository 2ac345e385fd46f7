// Stand-in for the paywall library's legacy configuration: the template's colours (light and
// dark, and per tier) and its links.
package app.config

/** Colours as "#RRGGBB" or "#AARRGGBB", keyed "background", "text_1", "call_to_action_background", ... */
data class SchemeColors(val colors: Map<String, String>)

data class ColorsConfig(val lightScheme: SchemeColors, val darkScheme: SchemeColors?)

data class PaywallConfiguration(
    val colorsByTier: Map<String, ColorsConfig>?,
    val termsOfServiceUrl: java.net.URL? = null,
    val privacyUrl: java.net.URL? = null,
    val displayRestorePurchases: Boolean = true,
) {
    /** Whether Restore shows (g), and the terms (h) and privacy (i) links, as the footer reads them. */
    val g: Boolean get() = displayRestorePurchases
    val h: java.net.URL? get() = termsOfServiceUrl
    val i: java.net.URL? get() = privacyUrl
}
