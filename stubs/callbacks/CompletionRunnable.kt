// Stand-in for the paywall library's completion callback of clearing the paywall web view profile.
package callbacks

import android.util.Log

class CompletionRunnable(val kind: Int) : Runnable {
    override fun run() {
        Log.d("[Purchases]", "Cleared the paywall web_view profile's browsing data.")
    }
}
