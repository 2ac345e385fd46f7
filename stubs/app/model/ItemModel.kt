// The paywall's view model under the name its item composables give it.
package app.model

typealias ItemModel = app.paywall.PaywallViewModel
