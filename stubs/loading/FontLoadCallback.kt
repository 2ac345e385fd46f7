// Stand-in for androidx.core's font request callback.
package loading

import android.graphics.Typeface

interface FontLoadCallback {
    fun onTypefaceRetrieved(typeface: Typeface)

    fun onTypefaceRequestFailed(reason: Int)
}
