// Play Billing's client under the name the in-app messages path gives it.
package billingclient

typealias PlayBillingClient = com.android.billingclient.api.BillingClient
