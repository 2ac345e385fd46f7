// Stand-in for the paywall library's package as a legacy template shows it: the package
// (a), its texts ([b]: title a and subtitle b, and the offer texts for no, one
// and several intro offers as c, d and e) and the customer's intro-offer eligibility for it.
package hf

import app.template.IntroEligibility

class PackageInfo(@JvmField val a: purchases.OfferedPackage, @JvmField val b: Texts, @JvmField val introEligibility: IntroEligibility) {
    class Texts(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: String?, @JvmField val d: String?, @JvmField val e: String?)
}
