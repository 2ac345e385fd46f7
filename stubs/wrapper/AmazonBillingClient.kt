// The purchases SDK core's Amazon store wrapper under the name the store-country query uses.
package wrapper

typealias AmazonBillingClient = amazon.billing.AmazonBilling
