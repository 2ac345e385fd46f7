// Compose's pointer interop pieces under the names the code uses in this package: whether touch
// events go on to the view, the filter with its handler, and a pointer change.
package input

enum class DispatchState { Unknown, Dispatching, NotDispatching }

class MotionFilter(private val handler: interop.MotionHandler) {
    fun touchHandler() = handler
}

class PointerChange(val position: Long, val uptimeMillis: Long)
