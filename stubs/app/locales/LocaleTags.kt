// Stand-in for the paywall library's locale tags: the BCP 47 tag of the locale a paywall shows.
package app.locales

import java.util.Locale

object LocaleTags {
    /** The tag of [locale] (Java's or Compose's); the device's when there is none. */
    @JvmStatic
    fun toLanguageTag(locale: Any?): String = when (locale) {
        is androidx.compose.ui.text.intl.Locale -> locale.toLanguageTag()
        is Locale -> locale.toLanguageTag()
        else -> Locale.getDefault().toLanguageTag()
    }
}
