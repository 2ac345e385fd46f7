// androidx.appcompat's menu pieces as its cascading menu popup reads them, under the names the
// merged DataHolder gives them: a menu (MenuModel) that performs an item's action, an item
// (MenuEntry), a shown submenu (ShownMenu), and the popup (MenuPopup: its hover handler and the
// menus it shows).
package callbacks

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

open class MenuModel {
    @JvmField
    val performed = ArrayList<MenuItem>()

    open fun performItemAction(item: MenuItem, flags: Int): Boolean = performed.add(item)

    open fun close(allMenusAreClosing: Boolean) = Unit
}

typealias MenuEntry = MenuItem

class ShownMenu(@JvmField val menu: MenuModel)

class MenuPopup {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val shownMenus = ArrayList<ShownMenu>()
}
