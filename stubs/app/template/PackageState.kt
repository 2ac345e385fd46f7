// Stand-in for the paywall library's legacy-template pieces that its screens pass around: a
// package as a template shows it (its texts and its store product) and the template's
// configuration, which the package buttons take as given; the intro-offer eligibility they read.
package app.template

class PackageState(@JvmField val info: Info, @JvmField val product: Product, @JvmField val introEligibility: IntroEligibility) {
    /** The package's texts; a null title falls back to the product's. */
    class Info(@JvmField val title: String?, @JvmField val caption: String?, @JvmField val subtitle: String?, @JvmField val note: String?)

    class Product(@JvmField val details: Details)

    interface Details {
        fun getTitle(): String
    }
}

interface ScreenConfig

/** Whether the customer may take none, one or several of a package's intro offers. */
enum class IntroEligibility { INELIGIBLE, SINGLE_OFFER_ELIGIBLE, MULTIPLE_OFFERS_ELIGIBLE }
