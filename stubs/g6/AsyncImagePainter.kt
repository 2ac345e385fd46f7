// Stand-in for Coil's image painter: the request it draws (a state, so
// a new one loads again), the loader, and the state of the load (empty, loading, the result).
// While remembered, SuspendBlock 1 loads each request, the latest only, into the state (g6.j).
package g6

import androidx.compose.runtime.mutableStateOf
import app.painter.EmptyState
import app.painter.PainterState
import imaging.ImageLoaderImpl
import requests.LoadRequest

class AsyncImagePainter(@JvmField val loader: ImageLoaderImpl, request: LoadRequest) {
    @JvmField
    val request = mutableStateOf(request)

    @JvmField
    val state = mutableStateOf<PainterState>(EmptyState)

    /** The intrinsic size (packed) of the image loaded, unspecified until there is one. */
    fun h(): Long = ((state.value as? app.painter.ResultState)?.result as? imaging.ImageResult.Success)?.bitmap
        ?.let { layout.ListItemRenderer.packOffset(it.width.toFloat(), it.height.toFloat()) } ?: 9205357640488583168L

    /** Draws the image at the packed [size]: nothing is drawn. */
    fun g(scope: Any?, size: Long, alpha: Float, colorFilter: Any?) = Unit
}

/** Takes each state the painter's loads end in. */
class j(@JvmField val painter: AsyncImagePainter) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        painter.state.value = value as PainterState
    }
}
