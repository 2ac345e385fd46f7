// Stand-in for the paywall library's assets of a v2 paywall, as its asset walk collects them: the
// image URIs (a) and the other assets, the web pages its components name (b).
package uf

import android.net.Uri

class PaywallAssets(@JvmField val a: Set<Uri>, @JvmField val b: Set<Any?>) {
    val imageUris: Set<Uri> get() = a
    val otherAssets: Set<Any?> get() = b
}
