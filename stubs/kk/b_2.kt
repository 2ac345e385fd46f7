// Compose geometry helpers, and the paywall library's opening of a link in the browser, under the
// obfuscated name the compiled code calls.
package kk

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import browser.OpenUrlExceptionHandler
import kotlin.jvm.internal.Ref

object b_2 {
    /** The rectangle at the packed [offset] with the packed [size]. */
    @JvmStatic
    fun l(offset: Long, size: Long): Rect {
        val left = i1.e_2.d(offset)
        val top = i1.e_2.b(offset)
        return Rect(left, top, left + i1.e_2.d(size), top + i1.e_2.b(size))
    }

    /** Opens [url] in the app that views it; when none can, [onError] is told why. */
    @JvmStatic
    fun L(context: Context, url: String, onError: (Exception) -> Unit) {
        val handled = Ref.BooleanRef()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            OpenUrlExceptionHandler(handled, context)(e)
            onError(e)
        }
    }
}
