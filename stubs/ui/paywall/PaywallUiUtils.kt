// A grab-bag holder the compiled code calls under the paywall library's name: two ints packed in a
// long, as Compose packs an IntSize (width high, height low).
package ui.paywall

object PaywallUiUtils {
    @JvmStatic
    fun packIntPair(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}
