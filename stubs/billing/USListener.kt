// The purchases SDK core's Amazon store wrapper under the name its listener registration gives it,
// and Amazon's purchasing service provider it registers through.
package billing

typealias USListener = amazon.billing.AmazonBilling

/** Registers with Amazon's purchasing service (PurchasingService itself, here). */
object DefaultServiceProvider
