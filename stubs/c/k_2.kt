// Stand-in for androidx.activity's ActivityResultRegistry as ComponentActivity holds it: the keys
// of launched requests and their callbacks, and the results that wait for a callback.
package c

import android.content.Intent
import android.os.Bundle

class k_2 {
    /** Request code to key. */
    @JvmField val a = HashMap<Int, String>()

    /** Keys launched and not yet answered. */
    @JvmField val d = ArrayList<String>()

    /** Key to its callback and contract. */
    @JvmField val e = HashMap<String, g.e_2>()

    /** Parsed results kept until a callback is registered. */
    @JvmField val f_3 = HashMap<String, Any?>()

    /** Raw results (the result code and intent) kept until a callback is registered. */
    @JvmField val g = Bundle()

    /** Hands a result to the callback of [requestCode]'s key, or keeps it; false for an unknown code. */
    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a[requestCode] ?: return false
        val entry = e[key]
        if (entry?.a != null && d.remove(key)) {
            entry.a.c(entry.b(resultCode, data))
        } else {
            f_3.remove(key)
            g.putParcelable(key, Intent(data ?: Intent()).putExtra(RESULT_CODE, resultCode))
        }
        return true
    }

    companion object {
        const val RESULT_CODE = "androidx.activity.result.resultCode"
    }
}
