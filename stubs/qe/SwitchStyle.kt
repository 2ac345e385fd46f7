// The paywall library's switch style as its themed switch takes it: no caller
// settles more of it than the colours (a, b: thumb checked and not; c, d: track) and padding (f).
package qe

interface SwitchStyle {
    val a: styles.ColorStyles
    val b: styles.ColorStyles
    val c: styles.ColorStyles
    val d: styles.ColorStyles
    val f: Float
}
