// The paywall asset warmer contract under the name the storage cleaner uses.
package paywalls

typealias AssetWarmer = warming.PaywallAssetWarmer
