// Compose's pointer interop pieces under the names the code uses in this package: whether touch
// events go on to the view, the filter with its handler, and a pointer change.
package input

enum class DispatchState { Unknown, Dispatching, NotDispatching }

class MotionFilter(private val handler: interop.MotionHandler) {
    fun touchHandler() = handler
}

class PointerChange(val position: Long, val uptimeMillis: Long)

/** Compose's KeyEvent, boxed, under the name the code uses in this package, and its type (1 up, 2 down). */
typealias KeyEventWrapper = t1.b_2

object KeyEvents {
    @JvmStatic
    fun typeOf(event: android.view.KeyEvent) = t1.c_2.K(event)
}

/** Compose's drag and drop event around the Android one. */
class DropEvent(val dragEvent: android.view.DragEvent)
