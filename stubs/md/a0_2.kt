// The paywall library's legacy configuration under the obfuscated name its footer uses.
package md

typealias a0_2 = app.config.PaywallConfiguration
