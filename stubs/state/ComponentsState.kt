// Stand-in for the paywall library's state of a shown v2 paywall: the packages it offers (common
// to all tabs, and per tab), the package selected (by its component's key) and the tab, the
// locale shown, the store's country and its locales, the device's configuration, the window's
// condition, offer eligibility, the paywall's mode, and whether an action is running. The values
// are held as they are set; the selection and the country's locales are derived by StateLookup.
package state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import components.StateLookup
import androidx.compose.ui.text.intl.Locale
import purchases.OfferedPackage

/** A package component: its key, the package it offers, and the component itself. */
class PackageEntry(@JvmField val key: String, @JvmField val storePackage: OfferedPackage, @JvmField val component: Any?)

/** The packages shown on every tab ([common]), and those of each tab by its index. */
class PackageSet(@JvmField val common: List<PackageEntry>, @JvmField val byTab: Map<Int, List<PackageEntry>>)

/** The device's configuration as the paywall reads it: its locale, as a language tag. */
class DeviceConfig(@JvmField val localeTag: String)

/** The package selected: the package, its component and key, and its texts' variable values. */
class SelectedItem(val storePackage: OfferedPackage, val component: Any?, val key: String, val content: Any?)

class ComponentsState(
    @JvmField val packageSet: PackageSet,
    @JvmField val mode: Any?,
    @JvmField val countryCode: String?,
    @JvmField val eligibility: Any?,
    locale: java.util.Locale,
) {
    @JvmField
    val selectedTabIndex = MutableIntState(0)

    @JvmField
    val selectedKey = mutableStateOf<String?>(null)

    @JvmField
    val initialSelection = mutableStateOf<SelectedItem?>(null)

    /** The store country's locales by language (StateLookup 5). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val localesByLanguage: State<Map<String, java.util.Locale>> = derivedStateOf { StateLookup(this, 5)() as Map<String, java.util.Locale> }

    @JvmField
    val deviceConfig = mutableStateOf(DeviceConfig(locale.toLanguageTag()))

    @JvmField
    val shownLocale = mutableStateOf(Locale(locale))

    /** The package selected by [selectedKey], else the initial one (StateLookup 10). */
    @JvmField
    val selection = derivedStateOf(StateLookup(this, 10))

    @JvmField
    val screenCondition = mutableStateOf(overrides.ScreenCondition.COMPACT)

    @JvmField
    val isProcessing = mutableStateOf(false)

    fun locale(): Locale = shownLocale.value

    fun selectedItem(): SelectedItem? = selection.value as SelectedItem?

    fun condition(): overrides.ScreenCondition = screenCondition.value

    /** The package component under [key], on any tab. */
    fun findPackage(key: String): PackageEntry? =
        (packageSet.common.asSequence() + packageSet.byTab.values.asSequence().flatten()).firstOrNull { it.key == key }

    fun update(isProcessing: Boolean) {
        this.isProcessing.value = isProcessing
    }
}

/** A package's subscription period, in days. */
class Timed(val time: Int)

/** What the longest period among packages is taken from: each entry's package, then its period. */
object EntryMapper {
    @JvmField
    val TO_ENTRY: (PackageEntry) -> OfferedPackage = { it.storePackage }

    @JvmField
    val TO_TIMED: (OfferedPackage) -> Timed? = { pkg -> pkg.product.period?.let { java.time.Period.parse(it) }?.let { Timed(it.years * 365 + it.months * 30 + it.days) } }
}
