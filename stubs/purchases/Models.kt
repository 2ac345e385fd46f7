// Stand-in for the purchases SDK core's models: what a customer has, the offerings with their
// packages and store products. Built by the back-end and store stand-ins from what they hold.
package purchases

import java.util.Date

enum class ProductType { SUBS, INAPP, UNKNOWN }

/** The store the SDK is configured for. */
enum class Store { PLAY_STORE, AMAZON, GALAXY, TEST_STORE }

/** A price as the store shows it. */
class Price(val formatted: String, val amountMicros: Long, val currencyCode: String) {
    /** As compiled callers build it: the amount in millionths first. */
    constructor(amountMicros: Long, formatted: String, currencyCode: String) : this(formatted, amountMicros, currencyCode)

    val b: Long get() = amountMicros
    val c: String get() = currencyCode
}

class StoreProduct(
    val id: String,
    val type: ProductType,
    val title: String,
    val description: String,
    val price: Price,
    val period: String?,
) {
    /** The product id, under the name compiled callers read. */
    val a: String get() = id

    fun price(): Price = price

    /** The product's name as the store shows it. */
    val name: String get() = title

    /** Its subscription period, when it is a subscription. */
    fun period(): ProductPeriod? = period?.let(::ProductPeriod)

    /** Its subscription options: the catalogue gives none beyond the base price. */
    fun subscriptionOptions(): SubscriptionOptions? = null
}

class ProductPeriod(val iso8601: String)

class SubscriptionOptions(private val phases: List<store.PricingPhase>) {
    fun pricingPhases(): List<store.PricingPhase> = phases
}

class OfferedPackage(val identifier: String, val packageType: String, val product: StoreProduct, val offeringIdentifier: String) {
    /** The identifier, as compiled code reads it. */
    val a: String get() = identifier
}

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any?>,
    val availablePackages: List<OfferedPackage>,
    /** Its paywalls as the back end's file gives them: v2 (`paywall_components`) and legacy (`paywall`). */
    val paywallComponents: org.json.JSONObject? = null,
    val paywallJson: org.json.JSONObject? = null,
) {
    /** The identifier, under the name compiled callers read. */
    val a: String get() = identifier

    /** Its paywall components, decoded from [paywallComponents] when read (the first problem found is the failure). */
    val f: xb.t0_2? get() = paywallComponents?.let { json ->
        val outcome = components.PaywallComponentsData.decode(json)
        xb.t0_2(xb.ComponentsSource(xb.DecodedComponents(if (outcome is nf.Success) Result.success(outcome.value) else Result.failure((outcome as nf.Failure).error.first))))
    }

    /** Its legacy paywall, as the back end's file gives it (`paywall`). */
    val paywall: OfferingPaywall? get() = paywallJson?.let(::OfferingPaywall)
}

/** A legacy paywall: its JSON, and its images (paths under the asset base URL). */
class OfferingPaywall(val json: org.json.JSONObject) {
    val config = json.optJSONObject("config")?.optJSONObject("images").let {
        PaywallConfig(PaywallImages(it?.optString("header", null), it?.optString("background", null), it?.optString("icon", null)))
    }
    val assetBaseUrl = java.net.URL(json.optString("asset_base_url", "file:///"))
}

class PaywallConfig(val images: PaywallImages)

class PaywallImages(val header: String?, val background: String?, val icon: String?)

/** Which offering each placement shows (b), and the one for placements not listed (a). */
class Placements(@JvmField val a: String?, @JvmField val b: Map<String, String?>)

class Offerings(val current: Offering?, val all: Map<String, Offering>, val placements: Placements? = null) {
    /** The current offering, under the name compiled callers read. */
    val a: Offering? get() = current

    /** An offering by its identifier. */
    fun a(identifier: String): Offering? = all[identifier]

    /** All offerings by identifier, under the name compiled callers read. */
    val b: Map<String, Offering> get() = all

    val c: Placements? get() = placements

    /** The targeting the offerings were chosen by (none here). */
    val d: Any? get() = null
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val productIdentifier: String)

class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: Map<String, EntitlementInfo>,
    val activeSubscriptions: Set<String>,
    val allPurchasedProductIds: Set<String>,
    val firstSeen: Date,
    val requestDate: Date,
) {
    /** As the SDK builds one from the back end's subscriber JSON (the preview user's, here). */
    constructor(
        entitlements: xb.f0_2, purchaseDates: Map<String, Date?>, expirationDates: Map<String, Date?>, requestDate: Date, schemaVersion: Int,
        firstSeen: Date, originalAppUserId: String, managementUrl: android.net.Uri?, originalPurchaseDate: Date?, json: org.json.JSONObject,
        source: xb.c0_2, preview: Boolean,
    ) : this(
        originalAppUserId, entitlements.all, expirationDates.filterValues { it != null && it.after(requestDate) }.keys,
        purchaseDates.keys + expirationDates.keys, firstSeen, requestDate,
    )
}

typealias OfferingSet = Offerings
typealias StorePackage = OfferedPackage
typealias StoreType = Store
