// Compose's popup layout under the name the code uses: the view a popup is shown in (added to the
// window manager), with the coordinates of the layout it is anchored to and the size of its
// content once measured; and its properties (ViewConstraints, no member of which is read).
package app.core

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.layout.LayoutCoordinates

open class AttachedView(context: Context) : c2.a_2(context) {
    /** The window manager the popup's view is added to, and its window's parameters. */
    val windowManager: android.view.WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
    val windowParams = android.view.WindowManager.LayoutParams()

    /** updateParameters: what dismissing asks, the popup's properties, its test tag and layout direction. */
    var onDismissRequest: (() -> Any?)? = null
        private set

    fun bind(onDismissRequest: () -> Any?, properties: ViewConstraints, testTag: String, layoutDirection: androidx.compose.ui.unit.LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.layoutDirection = if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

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

    override fun c(changed: Int, composer: androidx.compose.runtime.Composer) {
        content?.invoke(composer, 0)
    }
}

class ViewConstraints
