// androidx.appcompat's delayed hover step of its cascading menu (kind 3): the next shown menu
// closes, and the hovered item's action runs in its menu.
package tasks

import android.view.MenuItem

class DeferredRunnable(
    @JvmField val popup: Any?,
    private val next: callbacks.ShownMenu?,
    private val item: MenuItem,
    private val menu: callbacks.MenuModel,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) menu.performItemAction(item, 4)
    }
}
