// Firebase's log helper under the name its network clients call: logs a message and a value.
package unnamed

import android.util.Log

object TextHelpers {
    @JvmStatic
    fun logJoined(message: String, value: String?, tag: String) = Log.w(tag, message + value)
}
