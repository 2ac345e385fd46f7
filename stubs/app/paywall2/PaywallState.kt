// The paywall library's state of a shown v2 paywall under the name its layouts give it.
package app.paywall2

typealias PaywallState = state.ComponentsState
