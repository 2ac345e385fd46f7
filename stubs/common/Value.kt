// Stand-in for the Flutter engine's image decode: Android's ImageDecoder decodes the bytes, and its
// header callback (imaging.HeaderDecodedListener) reports the size for [target], a native image.
// On a device ImageDecoder also turns the image by its Exif orientation; Robolectric's does not,
// so the turn the caller read from the header (DecodeOptions.rotation) is applied here.
package common

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import imaging.DecodeOptions
import imaging.HeaderDecodedListener
import java.nio.ByteBuffer

open class Value(@JvmField val target: Any?, val kind: Int) {
    /** The decoded image, or null when Android can't decode the bytes. */
    open fun decode(byteBuffer: ByteBuffer, decodeOptions: DecodeOptions): Bitmap? {
        val bitmap = try {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(byteBuffer.duplicate()), HeaderDecodedListener(this))
        } catch (e: Exception) {
            return null
        }
        if (decodeOptions.rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(decodeOptions.rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
