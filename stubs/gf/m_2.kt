// The paywall library's view model under the obfuscated name compiled callers use.
package gf

typealias m_2 = app.paywall.PaywallViewModel
