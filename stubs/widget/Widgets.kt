// androidx.appcompat's and emoji2's Android views and menu hooks as the merged DataHolder uses
// them: an EditText that emoji2 helps (InputTextView), and the cascading menu's hover hooks
// (MenuHoverListener: leaving an item, and sending the hover on to a submenu).
package widget

import android.content.Context
import android.view.MenuItem
import android.widget.EditText

open class InputTextView(context: Context) : EditText(context)

interface MenuHoverListener {
    fun onHoverExit(menu: callbacks.MenuModel, item: MenuItem)

    fun requestSend(menu: callbacks.MenuModel, item: callbacks.MenuEntry)
}

/** Coil's request service as its memory cache service keeps it. */
class Platform
