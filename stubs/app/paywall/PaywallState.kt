// The paywall library's state of a shown v2 paywall under the names its composables give it.
package app.paywall

typealias PaywallState = state.ComponentsState
