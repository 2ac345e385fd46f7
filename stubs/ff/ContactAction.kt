// Stand-in for the paywall library's Customer Center: a contact action, its address (a) and
// whether it is offered (d). It runs only when offered with an address that is not blank.
package ff

class ContactAction(@JvmField val a: String, @JvmField val d: Boolean)
