// Stand-in for Coil's BitmapFactory decoder pieces under the names the first commit's decode body
// (app/lambdas/DispatchLambda.kt 20) uses: the decoder with its image source and request options,
// the source that keeps a read error for the decoder to rethrow, the EXIF policy and result, the
// paint that redraws a rotated bitmap, and the decode result.
package app.decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import app.size.ImageSize
import app.size.Scale
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import okio.ForwardingSource
import okio.Source

/** Where an image comes from: its bytes, and what is known of it (a resource's density). */
class ImageInput(private val bytes: () -> Source, private val metadata: Any?) {
    fun source(): Source = bytes()

    fun metadata(): Any? = metadata
}

class ResourceMetadata(val density: Int)

/** What a request asks of the decode. */
class DecodeOptions(
    val context: Context,
    val config: Bitmap.Config?,
    val size: ImageSize,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultiplied: Boolean,
)

class BitmapDecoder(val input: ImageInput, val options: DecodeOptions)

/** Keeps the first read error instead of throwing it into BitmapFactory, which would hide it. */
class GuardedSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: okio.Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: IOException) {
        exception = e
        -1
    }
}

enum class ExifMode { OFF, KNOWN_TYPES, ALWAYS }

object ExifSupport {
    val mimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

data class ExifInfo(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifInfo(0, false)
    }
}

/** The EXIF reader's stream: it never reports fewer bytes available than it can read. */
class ExifInputStream(input: InputStream) : FilterInputStream(input) {
    override fun available() = Int.MAX_VALUE
}

object DecodePaint {
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}

data class DecodeResult(val drawable: Drawable, val isSampled: Boolean)
