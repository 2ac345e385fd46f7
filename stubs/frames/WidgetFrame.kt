// ConstraintLayout's frame of a widget under the name the code uses: the widget it belongs to and
// where it is, copied from another frame or solved.
package frames

class WidgetFrame(from: WidgetFrame?) {
    var widget: widgets.ConstraintWidget? = null
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0

    init {
        if (from != null) copyFrom(from)
    }

    fun copyFrom(other: WidgetFrame) {
        widget = other.widget
        left = other.left
        top = other.top
        right = other.right
        bottom = other.bottom
    }
}

/** What a fling calls on each frame with the distance scrolled; no member of it is called here. */
interface FrameCallback
