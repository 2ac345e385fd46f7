// Stand-in for the Flutter engine's sensitive content plug-in: the Flutter view's content
// sensitivity (View.CONTENT_SENSITIVITY_*: 0 auto, 1 sensitive, 2 not sensitive).
package sensitivecontent

import android.view.View

class SensitiveContentHandler(private val view: View) {
    fun getContentSensitivity(): Int = view.contentSensitivity

    fun setContentSensitivity(sensitivity: Int) {
        view.contentSensitivity = sensitivity
    }
}
