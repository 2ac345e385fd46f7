// Stand-in for the paywall library's localized text: one text in each locale the paywall has.
package localization

import java.util.Locale

class LocalizedTexts(val byLocale: Map<String, String>, val defaultLocale: String) {
    /** The text for [locale]: its exact tag, else any locale of its language, else the default. */
    fun forLocale(locale: Locale): String? {
        val tag = locale.toLanguageTag()
        return byLocale.entries.firstOrNull { it.key.replace('_', '-').equals(tag, true) }?.value
            ?: byLocale.entries.firstOrNull { it.key.substringBefore('_').substringBefore('-').equals(locale.language, true) }?.value
            ?: byLocale[defaultLocale]
    }

    override fun toString() = "LocalizedTexts($byLocale)"
}
