// The paywall library's legacy template state under the obfuscated name its composables take
// (ui/paywall/PaywallUtils.kt): app.paywall.PaywallSheet, which the restart lambda passes back.
package gf

typealias g_2 = app.paywall.PaywallSheet
