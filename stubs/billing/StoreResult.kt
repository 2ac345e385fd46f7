// Play Billing's result under the name the Play use cases give it.
package billing

typealias StoreResult = com.android.billingclient.api.BillingResult
