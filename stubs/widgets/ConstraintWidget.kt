// A ConstraintLayout widget under the name the code uses: the measurable it stands for, its frame,
// its solved left and top, and its children.
package widgets

class ConstraintWidget(val measurable: Any?) {
    val frame = frames.WidgetFrame(null).also { it.widget = this }
    val children = ArrayList<ConstraintWidget>()
    var x = 0
    var y = 0

    fun left() = x
    fun top() = y
}
