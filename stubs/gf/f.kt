// The paywall library's state of a shown v2 paywall under the obfuscated name a carousel's page takes.
package gf

typealias f = app.paywall.state.PaywallState
