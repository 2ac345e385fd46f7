// The paywall asset warmer contract under the obfuscated name the SDK loads it by.
package md

typealias e_2 = warming.PaywallAssetWarmer
