// Stand-in for the Flutter engine's FlutterView: the Android view that shows the Flutter screen.
// Nothing renders; it keeps its pointer icon (mouse cursor) and the display features (folds,
// hinges) that the window layout gives it.
package ui

import android.content.Context
import android.view.View
import pointer.CursorViewDelegate
import tracking.FoldingFeature

open class HostView(context: Context) : View(context), CursorViewDelegate {
    /** The window's folds and hinges, as the window layout last reported them. */
    var displayFeatures: List<FoldingFeature> = emptyList()
}

/** The mouse cursor channel's table of cursor names to system pointer types. */
class LookupMap(val kind: Int) : HashMap<String?, Int>()
