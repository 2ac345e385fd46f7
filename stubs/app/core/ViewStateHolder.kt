// Compose's dialog wrapper under the names the code uses: the window a Dialog's content is shown
// in (show, the parameters updateLayout takes on each composition), and the dialog's properties
// (ViewConfig, no member of it is read). The stand-in shows no window: show and dismiss mark it.
package app.core

import androidx.compose.ui.unit.LayoutDirection

class ViewConfig

open class ViewStateHolder {
    var shown = false
        private set

    fun show() {
        shown = true
    }

    fun dismiss() {
        shown = false
    }

    var onDismissRequest: (() -> Unit)? = null
        private set

    fun updateLayout(onDismissRequest: () -> Unit, config: ViewConfig, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
    }

    /** What the window's content observes; it asks for no draw dispatch here. */
    class Observer {
        @JvmField
        var dispatchOnDraw = false
    }

    val observer = Observer()

    open fun onAttached() = Unit
}
