// Stand-in for the paywall video player's surface renderer (media3) under its obfuscated name:
// the surface it draws on (e sets it, null detaches it) and the release of a surface (d).
package ue

import android.view.Surface

class h_2 {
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
