// Stand-in for the Flutter engine's last step of an image decode: the engine reads decoded pixels
// as 32-bit RGBA, so any other bitmap config is copied into that one.
package ui

import android.graphics.Bitmap

object PaywallUi {
    @JvmStatic
    fun process(bitmap: Bitmap?, flags: Int): Bitmap? =
        if (bitmap == null || bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, flags != 0)
}
