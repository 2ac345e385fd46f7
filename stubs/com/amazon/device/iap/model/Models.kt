// Stand-in for Amazon's in-app purchasing models: requests, responses, products and receipts.
package com.amazon.device.iap.model

import java.util.Date

class RequestId {
    private val id = java.util.UUID.randomUUID().toString()
    override fun toString() = id
}

enum class ProductType { CONSUMABLE, ENTITLED, SUBSCRIPTION }

enum class FulfillmentResult { FULFILLED, UNAVAILABLE }

class UserData(val userId: String, val marketplace: String?)

class Product(val sku: String, val productType: ProductType, val description: String, val title: String, val price: String?)

class Receipt(val receiptId: String, val sku: String, val productType: ProductType, val purchaseDate: Date, val isCanceled: Boolean)

class UserDataResponse(val requestId: RequestId, val requestStatus: RequestStatus, val userData: UserData?) {
    enum class RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
}

class ProductDataResponse(val requestId: RequestId, val requestStatus: RequestStatus, val productData: Map<String, Product>, val unavailableSkus: Set<String>) {
    enum class RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
}

class PurchaseResponse(val requestId: RequestId, val requestStatus: RequestStatus, val receipt: Receipt?, val userData: UserData?) {
    enum class RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED }

    fun toJSON(): org.json.JSONObject = org.json.JSONObject()
        .put("requestId", requestId.toString()).put("requestStatus", requestStatus.name)
        .put("receiptId", receipt?.receiptId).put("sku", receipt?.sku).put("userId", userData?.userId)
}

class PurchaseUpdatesResponse(val requestId: RequestId, val requestStatus: RequestStatus, val receipts: List<Receipt>, val userData: UserData?, val hasMore: Boolean) {
    enum class RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
}
