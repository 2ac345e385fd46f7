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
}

typealias Transaction = StoreTransaction
typealias Measurable = StoreTransaction
typealias CustomerInfo = purchases.CustomerInfo
typealias PurchasesError = purchases.PurchasesError
typealias Offering = purchases.Offering
