// Stand-in for the purchases SDK core's store transaction: what a store reports of one purchase.
package models

import purchases.ProductType

enum class PurchaseState { PURCHASED, PENDING, UNSPECIFIED_STATE }

class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val type: ProductType,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: PurchaseState,
) {
    val skus: List<String> get() = productIds

    /** The purchase token (Amazon: the receipt id) and the product type, under the names compiled callers read. */
    val b: List<String> get() = productIds
    val c: ProductType get() = type
    val f: PurchaseState get() = purchaseState
    val e: String get() = purchaseToken
    val g: ProductType get() = type
}

typealias Transaction = StoreTransaction
typealias Measurable = StoreTransaction
typealias CustomerInfo = purchases.CustomerInfo
typealias PurchasesError = purchases.PurchasesError
typealias Offering = purchases.Offering
