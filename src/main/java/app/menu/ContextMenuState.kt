/*
 * Wraps a menu status in observable state; equality, hash and text form all read the current
 * status, so they change whenever it is set.
 */
package app.menu

import runtime.Composables
import runtime.MutableStateHolder

class ContextMenuState {

    val a: MutableStateHolder<MenuStatus> = Composables.stateOf(UiConfigSentinel)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ContextMenuState) {
            return false
        }
        return other.a.value == a.value
    }

    override fun hashCode(): Int = a.value.hashCode()

    override fun toString() = "ContextMenuState(status=${a.value})"
}
