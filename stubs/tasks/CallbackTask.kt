// Stand-in for androidx.core's posted font callback: kind 20 hands the retrieved typeface on.
package tasks

import android.graphics.Typeface
import loading.FontLoadCallback

class CallbackTask(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {
        (callback as FontLoadCallback).onTypefaceRetrieved(value as Typeface)
    }
}
