/*
 * Maps an integer index to one read of ComponentsState, so a single lambda type can serve many
 * derived values. Most indexes read a single property or method; indexes 5 to 10 compute values:
 * locales for the country, a chosen locale, a device locale, the latest entry time, content and
 * the selected item. Indexes 11 to 28 read the same few properties again and add mode at 15 and
 * 21, and any index not listed, negatives included, yields eligibility.
 */
package components

import content.DefaultContent
import java.util.Locale
import locales.LocaleConverter
import resolvers.localizedContent
import state.ComponentsState
import state.EntryMapper
import state.SelectedItem
import androidx.compose.ui.text.intl.Locale as ComposeLocale

/**
 * Computes one of the values derived from [ComponentsState], chosen by [caseIndex].
 */
class StateLookup(
    val state: ComponentsState,
    val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> state.locale()
            1 -> state.selectedItem()
            2 -> state.selectedTabIndex.intValue
            3 -> state.condition()
            4 -> state.eligibility
            // Available locales of the country, keyed by lower-case language.
            5 -> state.countryCode?.takeIf { it.isNotBlank() }?.let {
                // Locales with a POSIX variant are dropped, and associateBy keeps the last locale
                // per language; a list holding en_CA and fr_CA yields keys en and fr for country
                // ca. A null or blank country gives an empty map.
                Locale.getAvailableLocales().filter { locale ->
                    locale.country.equals(it, true) && !locale.variant.equals(
                        "POSIX",
                        true
                    )
                }.associateBy { it.language.lowercase() }
            } ?: emptyMap<String, Locale>()

            6 -> run {
                val map = state.localesByLanguage
                state.countryCode?.takeIf { it.isNotBlank() }?.let {
                    // Lookup order is the entry for the current language, then any entry, then the
                    // current locale with its region set to the upper-cased country; for example
                    // de with country ch and an empty map gives de-CH.
                    val javaLocale =
                        map.value[state.locale().platformLocale.language.lowercase()]
                            ?: map.value.values.firstOrNull()
                            ?: Locale.Builder().setLocale(LocaleConverter.toJavaLocale(state.locale()))
                                .setRegion(it.uppercase()).build()

                    ComposeLocale(javaLocale.toLanguageTag())
                } ?: state.locale()
            }

            // Underscores become hyphens, so a tag such as en_US is read as en-US.
            7 -> ComposeLocale(state.deviceConfig.value.localeTag.replace('_', '-'))
            // Largest time among the common entries and those of the selected tab.
            8 -> {
                // Common entries plus those of the selected tab; a tab with no list adds nothing,
                // entries that do not map to a timed value are dropped, and the result is null
                // when none remain.
                val packageSet = state.packageSet
                (packageSet.common + (packageSet.byTab[state.selectedTabIndex.intValue] ?: emptyList()))
                    .asSequence()
                    .map(EntryMapper.TO_ENTRY)
                    .mapNotNull(EntryMapper.TO_TIMED)
                    .maxByOrNull { it.time }
                    ?.time
            }
            9 -> state.selectedItem()?.content ?: DefaultContent
            10 -> run {
                // A null key, or a key with no matching package, falls back to the initial
                // selection.
                val key =
                    state.selectedKey.value

                key?.let {
                    state.findPackage(key)?.let {
                        val packageType = it.storePackage
                        val productId = it.component
                        val product = localizedContent(productId, packageType)

                        SelectedItem(packageType, productId, key, product)
                    }
                } ?: state.initialSelection.value
            }

            11 -> state.selectedItem()
            12 -> state.selectedTabIndex.intValue
            13 -> state.condition()
            14 -> state.eligibility
            15 -> state.mode
            16 -> state.locale()
            17 -> state.selectedItem()
            18 -> state.selectedTabIndex.intValue
            19 -> state.condition()
            20 -> state.eligibility
            21 -> state.mode
            22 -> state.selectedItem()
            23 -> state.selectedTabIndex.intValue
            24 -> state.condition()
            25 -> state.eligibility
            26 -> state.selectedItem()
            27 -> state.selectedTabIndex.intValue
            28 -> state.condition()
            else -> state.eligibility
        }
    }
}
