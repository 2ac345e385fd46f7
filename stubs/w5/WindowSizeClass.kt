// androidx.window's window size class as the paywall library's carousel keeps it: WindowSizeClass
// pairs a width class (screen.ScreenSize's b, c, d: compact, medium, expanded) with a height class
// (WindowHeightSizeClass, split at 480 and 900 dp).
package w5

class WindowHeightSizeClass private constructor(@JvmField val minHeightDp: Int) {
    companion object {
        @JvmField val COMPACT = WindowHeightSizeClass(0)
        @JvmField val MEDIUM = WindowHeightSizeClass(480)
        @JvmField val EXPANDED = WindowHeightSizeClass(900)
    }
}

class WindowSizeClass(@JvmField val windowWidthSizeClass: screen.ScreenSize, @JvmField val windowHeightSizeClass: WindowHeightSizeClass)
