// The paywall's content helpers under this name: whether its state has an action in progress.
package app.paywall

object PaywallContent {
    @JvmStatic
    fun isBusy(state: paywallstate.PaywallState): Boolean = state.isBusy
}
