// Stand-in for androidx.core's FileProvider: serves files of the app's cache to other apps under
// content://<authority>/cache/<path>.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

open class FileProvider : ContentProvider() {
    /**
     * Serves only cacheDir, under the fixed root name cache, unlike androidx, whose roots and
     * their names come from the provider's paths XML meta-data.
     */
    private fun file(uri: Uri): File = File(context!!.cacheDir, uri.path!!.removePrefix("/cache/")).also {
        require(it.canonicalPath.startsWith(context!!.cacheDir.canonicalPath)) { "Not a cached file: $uri" }
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension) ?: "application/octet-stream"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val file = file(uri)
        // The projection is ignored and both columns always come back, unlike androidx, which
        // returns only the columns asked for.
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = throw UnsupportedOperationException("No external updates")

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (file(uri).delete()) 1 else 0

    companion object {
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val relative = file.canonicalFile.relativeTo(context.cacheDir.canonicalFile)
            require(!relative.path.startsWith("..")) { "Failed to find configured root that contains $file" }
            return Uri.Builder().scheme("content").authority(authority).path("cache/" + relative.path).build()
        }
    }
}
