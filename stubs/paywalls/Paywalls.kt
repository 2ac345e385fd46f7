// Stand-in for the paywall library's pieces that its action handling and page turns use: the
// state of a shown v2 paywall (the paywall's state.ComponentsState), a page chosen (its index),
// and the controller that carries a paywall's actions out. No caller settles a controller's
// implementation; nothing makes one here.
package paywalls

typealias PaywallState = state.ComponentsState

class PageSelection(@JvmField val index: Int)

interface PaywallController {
    fun restorePurchases()

    fun purchasePackage(activity: android.app.Activity, pkg: Any?, options: Any?)

    fun webCheckoutUrl(action: components.WebCheckoutAction): String?

    fun beforeWebCheckout()

    fun afterWebCheckout()

    fun closePaywall(result: Any?)

    /** Goes back a step; false when there is none. */
    fun goBack(): Boolean

    fun navigateTo(destination: Any?, options: Any?)

    fun trackUrlOpened(url: String)
}
