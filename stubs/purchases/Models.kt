// Stand-in for the purchases SDK core's models: what a customer has, the offerings with their
// packages and store products. Built by the back-end and store stand-ins from what they hold.
package purchases

import java.util.Date

enum class ProductType { SUBS, INAPP, UNKNOWN }

/** The store the SDK is configured for. */
enum class Store { PLAY_STORE, AMAZON, GALAXY, TEST_STORE }

/** A price as the store shows it. */
class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class StoreProduct(
    val id: String,
    val type: ProductType,
    val title: String,
    val description: String,
    val price: Price,
    val period: String?,
)

class OfferedPackage(val identifier: String, val packageType: String, val product: StoreProduct, val offeringIdentifier: String)

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any?>,
    val availablePackages: List<OfferedPackage>,
)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class EntitlementInfo(val identifier: String, val isActive: Boolean, val productIdentifier: String)

class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: Map<String, EntitlementInfo>,
    val activeSubscriptions: Set<String>,
    val allPurchasedProductIds: Set<String>,
    val firstSeen: Date,
    val requestDate: Date,
)

typealias OfferingSet = Offerings
typealias StorePackage = OfferedPackage
typealias StoreType = Store
