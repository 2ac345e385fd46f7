// Stand-in for Coil's image painter under its obfuscated name: the request it draws (a state, so
// a new one loads again), the loader, and the state of the load (empty, loading, the result).
// While remembered, SuspendBlock 1 loads each request, the latest only, into the state (g6.j).
package g6

import androidx.compose.runtime.mutableStateOf
import app.painter.EmptyState
import app.painter.PainterState
import imaging.ImageLoaderImpl
import requests.LoadRequest

class m_2(@JvmField val loader: ImageLoaderImpl, request: LoadRequest) {
    @JvmField
    val request = mutableStateOf(request)

    @JvmField
    val state = mutableStateOf<PainterState>(EmptyState)
}

/** Takes each state the painter's loads end in. */
class j(@JvmField val painter: m_2) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        painter.state.value = value as PainterState
    }
}
