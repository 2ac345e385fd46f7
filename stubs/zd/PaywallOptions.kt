// Stand-in for the paywall library's options of a paywall composable: whether it shows its
// dismiss button and its [content].
package zd

class PaywallOptions(@JvmField val shouldDisplayDismissButton: Boolean, @JvmField val content: Any?)
