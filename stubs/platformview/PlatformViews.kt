// Stand-in for the Flutter engine's platform views controller: Android views that the Flutter
// screen embeds. It keeps each view's request, geometry, direction and last touch by id; nothing
// renders, so a texture-mode view's texture id is its own id.
package platformview

import java.nio.ByteBuffer
import replies.ResultForwarder

class ViewCreationRequest(
    @JvmField val id: Int, @JvmField val viewType: String?, @JvmField var top: Double, @JvmField var left: Double,
    @JvmField var width: Double, @JvmField var height: Double, @JvmField var direction: Int, @JvmField val mode: Int,
    @JvmField val params: ByteBuffer?,
)

class ViewResizeRequest(@JvmField val id: Int, @JvmField val width: Double, @JvmField val height: Double)

class ViewTouchEvent(
    @JvmField val id: Int, @JvmField val downTime: Number, @JvmField val eventTime: Number, @JvmField val action: Int,
    @JvmField val pointerCount: Int, @JvmField val pointerProperties: Any?, @JvmField val pointerCoords: Any?,
    @JvmField val metaState: Int, @JvmField val buttonState: Int, @JvmField val xPrecision: Float, @JvmField val yPrecision: Float,
    @JvmField val deviceId: Int, @JvmField val edgeFlags: Int, @JvmField val source: Int, @JvmField val flags: Int,
    @JvmField val motionEventId: Long,
)

interface PlatformViewHandler {
    fun usesCompositionMode(): Boolean

    fun createComposited(request: ViewCreationRequest)

    fun createHybrid(request: ViewCreationRequest)

    fun createTextureView(request: ViewCreationRequest): Long

    fun offset(id: Int, top: Double, left: Double)

    fun resize(request: ViewResizeRequest, done: ResultForwarder)

    fun clearFocus(id: Int)

    fun synchronizeToNativeViewHierarchy(yes: Boolean)

    fun onTouch(event: ViewTouchEvent)

    fun setDirection(id: Int, direction: Int)

    fun dispose(id: Int)
}

class PlatformViewsController : PlatformViewHandler {
    val views = HashMap<Int, ViewCreationRequest>()
    val touches = HashMap<Int, ViewTouchEvent>()

    private fun view(id: Int) = views[id] ?: throw IllegalStateException("Platform view $id does not exist")

    private fun add(request: ViewCreationRequest) {
        check(request.id !in views) { "Platform view ${request.id} already exists" }
        views[request.id] = request
    }

    override fun usesCompositionMode() = false

    override fun createComposited(request: ViewCreationRequest) = add(request)

    override fun createHybrid(request: ViewCreationRequest) = add(request)

    override fun createTextureView(request: ViewCreationRequest): Long {
        add(request)
        return request.id.toLong()
    }

    override fun offset(id: Int, top: Double, left: Double) = view(id).let { it.top = top; it.left = left }

    override fun resize(request: ViewResizeRequest, done: ResultForwarder) {
        val view = view(request.id)
        view.width = request.width
        view.height = request.height
        done.forward(mapOf("width" to view.width, "height" to view.height))
    }

    /**
     * Only checks that the view exists; Flutter's controller also clears the focus of the embedded
     * Android view.
     */
    override fun clearFocus(id: Int) {
        view(id)
    }

    /**
     * Ignores the flag, while Flutter's controller records it.
     */
    override fun synchronizeToNativeViewHierarchy(yes: Boolean) {}

    /**
     * Only keeps the latest event for each id in touches; Flutter's controller builds a
     * MotionEvent from it and dispatches it to the embedded view.
     */
    override fun onTouch(event: ViewTouchEvent) {
        view(event.id)
        touches[event.id] = event
    }

    override fun setDirection(id: Int, direction: Int) {
        view(id).direction = direction
    }

    override fun dispose(id: Int) {
        views.remove(id) ?: throw IllegalStateException("Platform view $id does not exist")
    }
}
