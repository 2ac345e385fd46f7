// Stand-in for Android's media scanner under Robolectric, whose own shadow only records the paths:
// each file counts as scanned at once, and the listener is told its path and a content URI in the
// media store's files table (numbered in turn). Robolectric loads it through robolectric.properties.
package mediascanner

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaScannerConnection::class)
class ShadowMediaScanner {
    companion object {
        private var scanned = 0L

        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            for (path in paths) callback?.onScanCompleted(path, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), ++scanned))
        }
    }
}
