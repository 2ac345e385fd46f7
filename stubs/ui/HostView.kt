// Stand-in for the Flutter engine's FlutterView: the Android view that shows the Flutter screen.
// Nothing renders; it keeps its pointer icon (mouse cursor) and the display features (folds,
// hinges) that the window layout gives it.
package ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import pointer.CursorViewDelegate

open class HostView(context: Context) : View(context), CursorViewDelegate {
    /** A fold or hinge: its bounds, type ("fold" or "hinge") and state ("flat" or "half-opened"). */
    class DisplayFeature(val bounds: Rect, val type: String, val state: String)

    val displayFeatures = ArrayList<DisplayFeature>()
}

/** The mouse cursor channel's table of cursor names to system pointer types. */
class LookupMap(val kind: Int) : HashMap<String?, Int>()
