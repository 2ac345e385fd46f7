// Stand-in for the paywall library's conversion of a Compose locale to Java's.
package locales

object LocaleConverter {
    @JvmStatic
    fun toJavaLocale(locale: androidx.compose.ui.text.intl.Locale): java.util.Locale = locale.platformLocale
}
