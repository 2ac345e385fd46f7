// Stand-in for the paywall library's window size: the width the paywall is laid out in, in dp.
package screen

data class ScreenSize(val widthDp: Int, val heightDp: Int)
