// Stand-in for the paywall library's Customer Center: a dialog of options and what choosing one
// does (b).
package af

class CustomerCenterDialog(@JvmField val b: (yc.DialogOption) -> Unit)
