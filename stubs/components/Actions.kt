// Stand-in for the paywall library's actions as a paywall controller carries them out: restore,
// purchase a package, web checkout (opened how, and whether the paywall then closes), back,
// close, navigate, or an external destination (the Customer Center or a URL); and a page turn's
// tween.
package components

import androidx.compose.animation.core.Easing
import links.OpenMethod

sealed interface PaywallAction

object RestoreAction : PaywallAction

class PurchaseAction(@JvmField val packageToBuy: Any?, @JvmField val purchaseOptions: Any?) : PaywallAction

class WebCheckoutAction(@JvmField val openMethod: OpenMethod, @JvmField val autoDismiss: Boolean) : PaywallAction

object BackAction : PaywallAction

object CloseAction : PaywallAction

class NavigateAction(@JvmField val destination: Any?, @JvmField val options: Any?) : PaywallAction

class ExternalAction(@JvmField val destination: ExternalDestination) : PaywallAction

sealed interface ExternalDestination

object CustomerCenterDestination : ExternalDestination

class UrlDestination(@JvmField val url: String, @JvmField val openMethod: OpenMethod) : ExternalDestination

class TweenSettings(@JvmField val durationMillis: Int, @JvmField val easing: Easing)
