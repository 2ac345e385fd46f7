// Stand-in for the Flutter engine's FlutterJNI as far as image decoding goes: the engine hands an
// encoded image and the address of its native image; the header's size comes back through [b].
package io.flutter.embedding.engine

import android.graphics.Bitmap
import android.media.ExifInterface
import imaging.DecodeOptions
import imaging.RotatingBitmapDecoder
import nativeimage.NativeImage
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

object FlutterJNI {
    /** The size each native image's header gave, by address (the engine's header callback). */
    val headerSizes = HashMap<Long, Pair<Int, Int>>()

    @JvmStatic
    fun b(address: Long, width: Int, height: Int) {
        headerSizes[address] = width to height
    }

    /** Decodes [buffer] for the native image at [address], turned by the orientation its header gives. */
    @JvmStatic
    fun decodeImage(buffer: ByteBuffer, address: Long): Bitmap? {
        val bytes = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
        val options = DecodeOptions()
        options.rotation = when (ExifInterface(ByteArrayInputStream(bytes)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return RotatingBitmapDecoder(NativeImage(address), 0).decode(buffer, options)
    }

    /** Loads the engine's default font manager ahead of the first frame; nothing renders here, so nothing is loaded. */
    fun prefetchDefaultFontManager() {}

    /** What the engine was told for its debug traces, in order. */
    val traces = ArrayList<String>()

    /** Hands [info] to the engine's debug trace. */
    @JvmStatic
    fun a(info: String) {
        traces.add(info)
    }
}
