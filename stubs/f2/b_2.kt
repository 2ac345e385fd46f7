// androidx.core's view shims as Compose calls them, under the obfuscated name the compiled code
// uses: [a] gives a view's content capture session (API 29), or null.
package f2

import android.view.View

object b_2 {
    @JvmStatic
    fun a(view: View) = view.contentCaptureSession
}
