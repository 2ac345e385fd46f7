// androidx.exifinterface's byte-ordered data streams under their obfuscated names, through which
// ExifInterface reads and writes an image's bytes (ExifInterfaceUtils' copy of a given count).
package v4

import java.io.DataInputStream
import java.io.FilterOutputStream
import java.io.InputStream
import java.io.OutputStream

open class b_2(input: InputStream) : DataInputStream(input)

open class c_2(output: OutputStream) : FilterOutputStream(output) {
    override fun write(bytes: ByteArray, offset: Int, length: Int) = out.write(bytes, offset, length)
}
