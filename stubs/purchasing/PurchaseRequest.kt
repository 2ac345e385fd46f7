// Stand-in for the paywall library's request to buy, as its checkout reads it: where the
// checkout goes (its target), if anywhere.
package purchasing

class PurchaseRequest(@JvmField val target: Any?)
