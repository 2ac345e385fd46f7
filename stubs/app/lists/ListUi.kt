// Stand-in for the paywall library's composable of a list's state; no caller settles what it shows.
package app.lists

import androidx.compose.runtime.Composer

object ListUi {
    @JvmStatic
    fun ListStateContent(state: app.paywall2.ListState, flag: Boolean, composer: Composer, changed: Int) = Unit
}
