// The paywall library's Customer Center text padding in dp, horizontal (f) and vertical (g).
package xe

object CustomerCenterTextPadding {
    @JvmField
    val f = 16f

    @JvmField
    val g = 8f
}
