// Stand-in for the paywall library's handling of a link that could not be opened: it is logged
// once per attempt to open it.
package common

import android.content.Context
import android.util.Log
import kotlin.jvm.internal.Ref

object Utils {
    @JvmStatic
    fun handleException(handled: Ref.BooleanRef, context: Context, exception: Exception) {
        if (handled.element) return
        handled.element = true
        Log.w("[Purchases]", "Could not open a link from ${context.packageName}: $exception")
    }
}
