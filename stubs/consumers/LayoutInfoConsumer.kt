// Stand-in for androidx.window's consumer of layout info (a window's listener).
package consumers

import tracking.WindowLayoutInfo

fun interface LayoutInfoConsumer {
    fun accept(info: WindowLayoutInfo)
}
