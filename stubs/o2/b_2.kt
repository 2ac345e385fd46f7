// Compose's IntSize packing under the obfuscated holder the compiled code calls: the width in the
// high 32 bits and the height in the low 32. R8 put the purchases SDK's offering names helper (J) here too,
// and three of the paywall library's composables (k, l, p) whose restart lambdas are all that calls them:
// no caller settles what they show, so they emit nothing.
package o2

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic
    fun j(width: Int, height: Int) = geometry.PackedInts.pack(width, height)

    /** androidx.webkit's start-up first loads the WebView provider, whose features it then asks. */
    @JvmStatic
    fun B() {
        webkit.WebViewProvider.supportedFeatures
    }

    /** The identifiers of all the offerings. */
    @JvmStatic
    fun J(offerings: purchases.Offerings): Set<String> = offerings.all.keys

    @JvmStatic
    fun l(model: hf.q_2, color: Long, secondaryColor: Long, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun p(items: List<*>, model: hf.q_2, onItemClick: Function1<Any?, Any?>, selectedColor: Long, textColor: Long, iconColor: Long, subtitleColor: Long, composer: Composer, changed: Int) = Unit

    @JvmStatic
    fun k(options: zd.PaywallOptions, composer: Composer, changed: Int) = Unit
}
