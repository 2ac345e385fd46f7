// The purchases SDK's paywall asset warming (md.PaywallAssetWarming) under the name its web view storage clean-up
// (ads/TaskRunner.kt kind 23) reads.
package paywalls

typealias WebViewStorageCleaner = md.PaywallAssetWarming
