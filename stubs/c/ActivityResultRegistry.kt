// Stand-in for androidx.activity's ActivityResultRegistry as ComponentActivity holds it: the keys
// of launched requests and their callbacks, and the results that wait for a callback.
package c

import android.content.Intent
import android.os.Bundle

class ActivityResultRegistry {
    /** Request code to key. */
    @JvmField val rcToKey = HashMap<Int, String>()

    /** Keys launched and not yet answered. */
    @JvmField val launchedKeys = ArrayList<String>()

    /** Key to its callback and contract. */
    @JvmField val keyToCallback = HashMap<String, g.e_2>()

    /** Parsed results kept until a callback is registered. */
    @JvmField val parsedPendingResults = HashMap<String, Any?>()

    /** Raw results (the result code and intent) kept until a callback is registered. */
    @JvmField val pendingResults = Bundle()

    /** Hands a result to the callback of [requestCode]'s key, or keeps it; false for an unknown code. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val entry = keyToCallback[key]
        if (entry?.a != null && launchedKeys.remove(key)) {
            entry.a.c(entry.b(resultCode, data))
        } else {
            parsedPendingResults.remove(key)
            pendingResults.putParcelable(key, Intent(data ?: Intent()).putExtra(RESULT_CODE, resultCode))
        }
        return true
    }

    companion object {
        const val RESULT_CODE = "androidx.activity.result.resultCode"
    }
}
