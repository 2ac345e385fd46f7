// Stand-in for the paywall library's selected package: the key of the package component that is
// selected, and the package it offers.
package packages

import purchases.OfferedPackage

data class SelectedOffer(val key: String, val details: OfferedPackage) {
    /** The selected package's context, as the carousel reads its id. */
    val context: PackageContext get() = PackageContext(details.identifier)
}

data class PackageContext(val id: String)

/** The paywall library's state of a shown v2 paywall, as its component containers name it. */
typealias PaywallState = state.ComponentsState
