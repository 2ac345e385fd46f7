// The paywall library's Customer Center text padding in dp, horizontal and vertical.
package xe

object CustomerCenterTextPadding {
    @JvmField
    val horizontal = 16f

    @JvmField
    val vertical = 8f
}
