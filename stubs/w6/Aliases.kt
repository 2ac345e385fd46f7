// Play Billing's client types under the obfuscated names compiled callers use.
package w6

typealias a_2 = com.android.billingclient.api.BillingClient
typealias c_2 = com.android.billingclient.api.BillingConfig
typealias e_2 = com.android.billingclient.api.BillingFlowParams
