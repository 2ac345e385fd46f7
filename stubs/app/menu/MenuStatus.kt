// Compose's context menu status under the names the code uses: closed, or open at an offset.
package app.menu

sealed class MenuStatus

/** Closed. */
object UiConfigSentinel : MenuStatus() {
    override fun toString() = "Closed"
}

/** Open at the packed offset [offset] (x and y float bits, x high). */
data class Value(val offset: Long) : MenuStatus()

/** Open, at no given position. */
object MenuOpened : MenuStatus()
