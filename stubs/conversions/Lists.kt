// Stand-in for the purchases SDK's hybrid mappers: errors and models to the maps Dart gets.
package conversions

import billing.handlers.Value
import models.StoreTransaction
import purchases.CustomerInfo
import purchases.OfferedPackage
import purchases.Offering
import purchases.Offerings
import purchases.PurchasesError
import purchases.StoreProduct

object Lists {
    /** The error as Dart gets it, with [extra] among its details. */
    @JvmStatic
    fun toValue(error: PurchasesError, extra: Map<String, Any?>): Value = Value(
        error.message,
        error.code.code(),
        mapOf(
            "code" to error.code.code(),
            "message" to error.message,
            "readableErrorCode" to error.code.name,
            "underlyingErrorMessage" to error.underlyingErrorMessage,
        ) + extra,
    )

    fun map(product: StoreProduct): Map<String, Any?> = mapOf(
        "identifier" to product.id,
        "title" to product.title,
        "description" to product.description,
        "priceString" to product.price.formatted,
        "price" to product.price.amountMicros / 1e6,
        "currencyCode" to product.price.currencyCode,
        "productCategory" to if (product.type == purchases.ProductType.SUBS) "SUBSCRIPTION" else "NON_SUBSCRIPTION",
        "subscriptionPeriod" to product.period,
    )

    fun map(pkg: OfferedPackage): Map<String, Any?> = mapOf(
        "identifier" to pkg.identifier,
        "packageType" to pkg.packageType,
        "product" to map(pkg.product),
        "offeringIdentifier" to pkg.offeringIdentifier,
    )

    fun map(offering: Offering): Map<String, Any?> = mapOf(
        "identifier" to offering.identifier,
        "serverDescription" to offering.serverDescription,
        "metadata" to offering.metadata,
        "availablePackages" to offering.availablePackages.map(::map),
    )

    fun map(offerings: Offerings): Map<String, Any?> = mapOf(
        "current" to offerings.current?.let(::map),
        "all" to offerings.all.mapValues { map(it.value) },
    )

    /**
     * This stub's map leaves out keys that the purchases SDK's hybrid customer info mapper also
     * gives Dart, such as the latest expiration date and the management URL.
     */
    fun map(info: CustomerInfo): Map<String, Any?> {
        val entitlements = info.entitlements.mapValues {
            mapOf("identifier" to it.key, "isActive" to it.value.isActive, "productIdentifier" to it.value.productIdentifier)
        }
        return mapOf(
            "originalAppUserId" to info.originalAppUserId,
            "entitlements" to mapOf("all" to entitlements, "active" to entitlements.filterValues { it["isActive"] == true }),
            "activeSubscriptions" to info.activeSubscriptions.toList(),
            "allPurchasedProductIdentifiers" to info.allPurchasedProductIds.toList(),
            "firstSeen" to info.firstSeen.time,
            "requestDate" to info.requestDate.time,
        )
    }

    fun map(transaction: StoreTransaction): Map<String, Any?> = mapOf(
        "transactionIdentifier" to transaction.purchaseToken,
        "productIdentifier" to transaction.productIds.firstOrNull(),
        "purchaseDate" to transaction.purchaseTime,
    )
}
