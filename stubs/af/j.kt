// Stand-in for the paywall library's Customer Center: a dialog of options and what choosing one
// does (b).
package af

class j(@JvmField val b: (yc.s_2) -> Unit)
