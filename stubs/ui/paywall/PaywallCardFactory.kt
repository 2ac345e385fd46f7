// Stand-in for the paywall library's card composable: no caller settles what it shows.
package ui.paywall

import androidx.compose.runtime.Composer

object PaywallCardFactory {
    @JvmStatic
    fun Card(source: app.cards.PaywallCardSource, content: Function1<*, *>, composer: Composer, changed: Int) = Unit
}
