// Stand-in for Firestore's Logger under the name the code uses: level 1 logs debug lines and
// warnings, level 2 (the default) warnings only.
package util

import android.util.Log

object OptionItem {
    @JvmStatic
    var level = 2

    @JvmStatic
    fun isLoggable() = level <= 1

    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        if (level >= this.level) Log.println(if (level == 1) Log.DEBUG else Log.WARN, "Firestore", "[$tag]: " + String.format(format, *args))
    }
}
