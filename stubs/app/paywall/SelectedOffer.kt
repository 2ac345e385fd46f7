// The paywall library's selected package under the name its carousel reads: the paywall's packages.SelectedOffer.
package app.paywall

typealias SelectedOffer = packages.SelectedOffer
