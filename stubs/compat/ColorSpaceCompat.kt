// Stand-in for the Flutter engine's colour space choice for decoded images: sRGB.
package compat

import android.graphics.ColorSpace

object ColorSpaceCompat {
    @JvmStatic
    fun targetColorSpace(): ColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
}
