// androidx.core's view shims as Compose calls them, under the obfuscated name the compiled code
// uses: [h] makes a view important for content capture (API 30).
package c4

import android.view.View

object e_2 {
    @JvmStatic
    fun h(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
