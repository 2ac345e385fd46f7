// Stand-in for the paywall library's card composable: no caller settles what it shows.
package ui.paywall

object PaywallCardFactory {
    @JvmStatic
    fun Card(source: app.cards.PaywallCardSource, content: Function1<*, *>, composer: q0.r_2, changed: Int) = Unit
}
