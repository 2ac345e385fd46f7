// Stand-in for the EXIF reader Coil uses (androidx.exifinterface): Android's own ExifInterface
// reads the orientation.
package app.exif

import android.media.ExifInterface
import java.io.InputStream

class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    companion object {
        @JvmField
        var verbose = false
    }
}
