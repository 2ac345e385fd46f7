// The paywall library's kinds of tracked interactions under the obfuscated name compiled callers use.
package rd

typealias l_2 = analytics.ButtonType
