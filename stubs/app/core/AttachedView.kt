// Compose's popup layout under the name the code uses: the view a popup is shown in, with the
// coordinates of the layout it is anchored to and the size of its content once measured.
package app.core

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.layout.LayoutCoordinates

open class AttachedView(context: Context) : FrameLayout(context) {
    var parentCoordinates: LayoutCoordinates? = null
    var popupContentSize: Any? = null

    /** Updates the popup's position; the stand-in shows no window, so there is nothing to move. */
    open fun runUpdate() = Unit

    /** What places the popup, set with [setPositionProvider]; [n] places it again. */
    var positionProvider: Any? = null
        private set

    fun setPositionProvider(provider: Any?) {
        positionProvider = provider
    }

    fun n() = runUpdate()

    /** The popup's content, composed by [c]. */
    var content: ((Any?, Any?) -> Any?)? = null

    fun c(changed: Int, composer: androidx.compose.runtime.Composer) {
        content?.invoke(composer, 0)
    }
}
