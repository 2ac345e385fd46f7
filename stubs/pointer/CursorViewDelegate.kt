// Stand-in for the Flutter engine's mouse cursor view delegate: the view whose pointer icon the
// cursor channel sets.
package pointer

import android.view.PointerIcon

interface CursorViewDelegate {
    fun setPointerIcon(icon: PointerIcon?)
}
