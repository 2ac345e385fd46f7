// The paywall library's view model under the name ActionTask (4: the All plans toggle) gives it.
package app.paywall4

typealias PaywallViewModel = app.paywall.PaywallViewModel
