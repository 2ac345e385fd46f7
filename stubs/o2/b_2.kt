// Compose's IntSize packing under the obfuscated holder the compiled code calls: the width in the
// high 32 bits and the height in the low 32.
package o2

object b_2 {
    @JvmStatic
    fun j(width: Int, height: Int) = geometry.PackedInts.pack(width, height)

    /** androidx.webkit's start-up first loads the WebView provider, whose features it then asks. */
    @JvmStatic
    fun B() {
        webkit.WebViewProvider.supportedFeatures
    }
}
