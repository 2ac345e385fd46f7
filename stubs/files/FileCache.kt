// Stand-in for the purchases SDK core's remote files: each URL's file is kept in the app's cache
// folder under the given name, downloaded once.
package files

import android.content.Context
import java.io.File
import java.net.URL

class FileCache(context: Context, name: String) {
    private val folder = File(context.cacheDir, name)

    fun fileFor(url: URL): File = File(folder, Integer.toHexString(url.toString().hashCode()))

    fun download(url: URL): File = fileFor(url).also { file ->
        if (!file.exists()) {
            folder.mkdirs()
            url.openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }
}
