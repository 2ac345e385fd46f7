// Stand-in for the Flutter engine's image decoder set-up: decoded pixels go to software memory,
// where the engine copies them from.
package io.flutter.plugin.platform

import android.graphics.ImageDecoder

object e_2 {
    @JvmStatic
    fun n(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
