// Stand-ins for the Flutter embedding's render surface: a surface takes a renderer, attaches to it
// when it starts and leaves it when it stops. LifecycleListener is the surface view as the
// delegating holder reads it: its view, the renderer it shows and its UI-shown listener.
package embedding

import android.view.View
import io.flutter.embedding.engine.renderer.l_2

interface RenderTarget {
    fun setTargetValue(renderer: l_2?)

    fun onStart()

    fun onStop()
}

class LifecycleListener(@JvmField val view: View) {
    @JvmField var renderer: l_2? = null

    /** Told when Flutter's UI shows: the view becomes visible. */
    @JvmField val uiListener: Runnable = Runnable { view.alpha = 1f }
}
