// Stand-in for Compose's Locale: a language tag and the platform locale it names.
package androidx.compose.ui.text.intl

data class Locale(val platformLocale: java.util.Locale) {
    constructor(languageTag: String) : this(java.util.Locale.forLanguageTag(languageTag))

    fun toLanguageTag(): String = platformLocale.toLanguageTag()
}
