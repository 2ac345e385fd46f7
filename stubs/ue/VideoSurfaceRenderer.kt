// Stand-in for the paywall video player's surface renderer (media3):
// the surface it draws on (e sets it, null detaches it) and the release of a surface (d).
package ue

import android.view.Surface

class VideoSurfaceRenderer {
    @JvmField
    var surface: Surface? = null

    fun e(surface: Surface?) {
        this.surface = surface
    }

    companion object {
        @JvmStatic
        fun d(surface: Surface) = surface.release()
    }
}
