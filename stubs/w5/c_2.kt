// The window's size class under the obfuscated name the paywall library's carousel keeps: the
// paywall's window size (screen.ScreenSize). androidx.window's WindowSizeClass (b_2) pairs a width
// class (c_2's b, c, d: compact, medium, expanded) with a height class (a_2, split at 480 and 900 dp).
package w5

typealias c_2 = screen.ScreenSize

class a_2 private constructor(@JvmField val minHeightDp: Int) {
    companion object {
        @JvmField val b = a_2(0)
        @JvmField val c = a_2(480)
        @JvmField val d = a_2(900)
    }
}

class b_2(@JvmField val a: c_2, @JvmField val b: a_2)
