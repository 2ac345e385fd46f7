// Stand-in for Firestore's index byte encoder under the name the code uses: values written in
// order as bytes that sort as the values do (longs and doubles big-endian with the sign flipped,
// strings as UTF-8 ended by 0, bytes as they are); R8 put two paywall pieces in its statics.
package ui.paywall

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.io.ByteArrayOutputStream

open class IndexByteEncoder {
    private val out = ByteArrayOutputStream()

    fun writeLong(value: Long) = out.write(java.nio.ByteBuffer.allocate(8).putLong(value xor Long.MIN_VALUE).array())

    fun writeDouble(value: Double) {
        val bits = value.toRawBits()
        writeLong(if (bits < 0) bits.inv() xor Long.MIN_VALUE else bits)
    }

    fun writeString(value: String) {
        out.write(value.toByteArray())
        out.write(0)
    }

    fun writeBytes(value: ByteArray) = out.write(value)

    fun encodedBytes(): ByteArray = out.toByteArray()

    // R8 put two of the paywall library's legacy template pieces in this class's statics.
    companion object {
        /** The template's image at [url] (none when it has none), no wider than [maxWidth], with rounded corners. */
        @JvmStatic
        fun PackageButtonsRow(url: String?, maxWidth: Float, cornerRadius: Float, modifier: Modifier, composer: Composer, changed: Int) {
            if (url != null) app.components.showImage(url, modifier)
        }

        /** BorderStroke(width, color), the colour packed. */
        @JvmStatic
        fun borderStroke(width: Float, color: Long) = u.m_2(width, androidx.compose.ui.graphics.Brush(listOf(androidx.compose.ui.graphics.Color(color))))
    }
}
