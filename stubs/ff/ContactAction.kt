// Stand-in for the paywall library's Customer Center: a contact action, its address and
// whether it is offered. It runs only when offered with an address that is not blank.
package ff

class ContactAction(@JvmField val address: String, @JvmField val offered: Boolean)
