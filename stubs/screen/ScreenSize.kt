// Stand-in for the paywall library's window size: the width the paywall is laid out in, in dp.
package screen

data class ScreenSize(val widthDp: Int, val heightDp: Int) {
    /** androidx.window's width size classes, each as its least width: compact, medium, expanded. */
    companion object {
        @JvmField val b = ScreenSize(0, 0)
        @JvmField val c = ScreenSize(600, 0)
        @JvmField val d = ScreenSize(840, 0)
    }
}
