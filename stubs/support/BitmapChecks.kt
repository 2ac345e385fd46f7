// Coil's check of a hardware bitmap's config.
package support

import android.graphics.Bitmap

object BitmapChecks {
    @JvmStatic
    fun isHardware(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE
}
