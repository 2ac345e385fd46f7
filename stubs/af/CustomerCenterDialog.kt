// Stand-in for the paywall library's Customer Center: a dialog of options and what choosing one
// does.
package af

class CustomerCenterDialog(@JvmField val onOptionSelected: (yc.DialogOption) -> Unit)
