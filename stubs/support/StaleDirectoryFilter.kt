// Stand-in for the purchases SDK core's clean-up of old ETag payload folders: beside the current
// folder (the holder's value), the folders of the same name with another version are stale.
package support

import java.io.File
import java.io.FileFilter

class StaleDirectoryFilter(private val holder: Any) : FileFilter {
    override fun accept(file: File): Boolean {
        val current = holder.javaClass.getField("value").get(holder) as File
        val stem = current.name.trimEnd { it.isDigit() || it == '_' || it == '-' || it == '.' }
        return file.isDirectory && file.name != current.name && file.name.startsWith(stem)
    }
}
