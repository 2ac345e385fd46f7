// Stand-in for Coil's bitmap config helpers.
package app.bitmaps

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmStatic
    fun isHardware(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE
}
