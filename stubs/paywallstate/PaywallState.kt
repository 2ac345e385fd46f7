// A paywall's state as the alpha of its content reads it (ads.DispatchLambda kind 15): whether an
// action is in progress. No caller settles more of it.
package paywallstate

interface PaywallState {
    val isBusy: Boolean
}
