// Stand-in for androidx.core's font file helper: maps a font that a provider serves into memory.
package fonts

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object FontFiles {
    @JvmStatic
    fun mmap(context: Context, uri: Uri): ByteBuffer? =
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
        }
}
