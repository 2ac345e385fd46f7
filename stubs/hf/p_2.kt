// Stand-in for the paywall library's package as a legacy template shows it, under its obfuscated
// name: its offer texts ([b]: for no, one and several intro offers as c, d and e) and the
// customer's intro-offer eligibility for it.
package hf

import app.template.IntroEligibility

class p_2(@JvmField val b: Texts, @JvmField val introEligibility: IntroEligibility) {
    class Texts(@JvmField val c: String?, @JvmField val d: String?, @JvmField val e: String?)
}
