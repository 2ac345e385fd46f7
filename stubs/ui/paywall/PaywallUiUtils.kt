// A grab-bag holder the compiled code calls under the paywall library's name: two ints packed in a
// long, as Compose packs an IntSize (width high, height low); and the paywall library's legacy-template
// sections under this holder, which no caller settles (they emit nothing), and its title section,
// which composes what it is given.
package ui.paywall

import androidx.compose.runtime.Composer

object PaywallUiUtils {
    @JvmStatic
    fun packIntPair(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

    /** IntSize.toSize: the packed ints' values as packed floats. */
    @JvmStatic
    fun swapFloatBitPairs(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun SheetSection(sheet: app.paywall.PaywallSheet, model: app.paywall.PaywallViewModel, enabled: Boolean, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun SheetDetails(sheet: app.paywall.PaywallSheet, model: app.paywall.PaywallViewModel, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun PaywallTitleSection(visible: Boolean, content: y0.c_2, composer: Composer, changed: Int) {
        content(composer, 0)
    }

    /** A paywall screen's state, rendered: no caller settles what it shows. */
    @JvmStatic
    fun render(state: app.ui.state.PaywallState, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}
