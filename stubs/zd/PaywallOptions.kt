// Stand-in for the paywall library's options of a paywall composable: whether it shows its
// dismiss button ([b]) and its content ([f]).
package zd

class PaywallOptions(@JvmField val b: Boolean, @JvmField val f: Any?)
