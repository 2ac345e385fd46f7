// Stand-in for the paywall library's resolved button actions: go back, restore, navigate (to the
// Customer Center or a URL), open a sheet, buy with an offer, close, buy (in the store, or on the
// web at a URL, which may still need resolving), or report a custom action.
package app.effects

import actions.ResolvedAction
import app.triggers.ActionTrigger
import links.OpenMethod

object BackEffect : ResolvedAction

object RestoreEffect : ResolvedAction

object CloseEffect : ResolvedAction

sealed interface NavigationTarget

object CustomerCenterTarget : NavigationTarget

data class UrlTarget(val url: String, val openMethod: OpenMethod) : NavigationTarget

data class NavigationEffect(val target: NavigationTarget) : ResolvedAction

/** A sheet to open: the destination that names it. */
data class SheetTarget(val destination: Any?)

data class SheetEffect(val target: SheetTarget) : ResolvedAction

data class OfferEffect(val offer: Any?, val product: Any?) : ResolvedAction

/** Where a purchase's product comes from: a checkout of a product (with its web parameters), or the store's selection. */
sealed interface PurchaseSource

data class CheckoutSource(val product: Any?, val packageParam: String?, val offeringParam: String?, val placementParam: String?) : PurchaseSource

object StoreSource : PurchaseSource

data class PurchaseEffect(
    val url: String?,
    val openMethod: OpenMethod,
    val autoDismiss: Boolean,
    val source: PurchaseSource,
    val resolvedUrl: String?,
) : ResolvedAction

data class CustomEffect(val name: String, val trigger: ActionTrigger) : ResolvedAction
