// Stand-in for the paywall library's legacy-template pieces that its screens pass around: a
// package as a template shows it (the package, its texts, its product as the store titles it, and
// the intro-offer eligibility they read) and the template's configuration, which the package
// buttons take as given.
package app.template

import purchases.OfferedPackage

class PackageState(@JvmField val rcPackage: OfferedPackage, @JvmField val info: Info, @JvmField val introEligibility: IntroEligibility) {
    /** The package's texts; a null title falls back to the product's. */
    class Info(@JvmField val title: String?, @JvmField val caption: String?, @JvmField val subtitle: String?, @JvmField val note: String?)

    class Product(@JvmField val details: Details)

    class Details(private val title: String) {
        fun getTitle(): String = title
    }

    val product: Product get() = Product(Details(rcPackage.product.title))
}

interface ScreenConfig

/** Whether the customer may take none, one or several of a package's intro offers. */
enum class IntroEligibility { INELIGIBLE, SINGLE_OFFER_ELIGIBLE, MULTIPLE_OFFERS_ELIGIBLE }
