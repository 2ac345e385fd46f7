// The paywall library's errors under the obfuscated names its style builder uses: an error (w_2)
// and the tabs component's "no tabs" one (t_2), which the first commit holds under readable names.
package kf

typealias w_2 = paywall.PaywallException

typealias t_2 = paywall.NoTabsConfigured
